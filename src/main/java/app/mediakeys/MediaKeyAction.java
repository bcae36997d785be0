/*
 * Media key actions that can be bound to a volume key, each with a numeric code kept in settings,
 * plus parallel label and icon resource tables for showing the choices. Companion.fromCode turns a
 * stored code back into a constant.
 */
package app.mediakeys;

import com.velterix.musickeys.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MediaKeyAction {
    NOP(0),
    DEFAULT(1),
    NEXT_TRACK(2),
    PREVIOUS_TRACK(3),
    STOP(4),
    PAUSE(5),
    PLAY_PAUSE(6);

    private final int actionCode;
    public static final Companion companion = new Companion(null);
    /**
     * Both tables follow declaration order, so index i holds the string and drawable for the
     * constant with code i, e.g. index 2 for NEXT_TRACK.
     */
    private static int[] labelResIds = new int[]{R.string.action_no, R.string.action_system_default, R.string.action_media_next, R.string.action_media_previous, R.string.action_media_stop, R.string.action_media_pause, R.string.action_media_play};
    private static int[] iconResIds = new int[]{R.drawable.ic_not_interested_grey_600_36dp, R.drawable.ic_remove_grey_600_36dp, R.drawable.ic_skip_next_grey_600_36dp, R.drawable.ic_skip_previous_grey_600_36dp, R.drawable.ic_stop_grey_600_36dp, R.drawable.ic_pause_grey_600_36dp, R.drawable.ic_play_arrow_grey_600_36dp};

    public static final class Companion {
        public final MediaKeyAction fromCode(int code) {
            // Codes 1 to 6 map to their constants; 0 and any unknown code such as 7 or -1 fall
            // through to NOP.
            if (code != 0) {
                if (code == 1) {
                    return MediaKeyAction.DEFAULT;
                }
                if (code == 2) {
                    return MediaKeyAction.NEXT_TRACK;
                }
                if (code == 3) {
                    return MediaKeyAction.PREVIOUS_TRACK;
                }
                if (code == 4) {
                    return MediaKeyAction.STOP;
                }
                if (code == 5) {
                    return MediaKeyAction.PAUSE;
                }
                if (code == 6) {
                    return MediaKeyAction.PLAY_PAUSE;
                }
            }
            return MediaKeyAction.NOP;
        }

        /**
         * Returns the static array itself, so a caller's writes are seen by every later caller.
         */
        public final int[] getLabelResIds() {
            return MediaKeyAction.labelResIds;
        }

        public final int[] getIconResIds() {
            return MediaKeyAction.iconResIds;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private MediaKeyAction(int actionCode) {
        this.actionCode = actionCode;
    }

    public final int getActionCode() {
        return this.actionCode;
    }
}
