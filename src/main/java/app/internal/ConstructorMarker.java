package app.internal;

/**
 * Marks the synthetic constructors that take it; callers pass null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
