package ads;

public enum AdStatus {
    /** The app is purchased: no ads. */
    NOT_NEED,
    /** Consent is needed and not yet given: no ads until it is. */
    WARNING,
    SHOW
}
