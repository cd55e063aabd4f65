// Stand-in for the GTS SDK's GtsItemResult (vendor SDK, no served package): the answers to
// setGtsItem (Pass, Error) and resetUserConfigItems (ResetPass, ResetError).
package com.samsung.android.gtscell.data.result;

public abstract class GtsItemResult {
    public enum ErrorReason {
        FATAL,
        UNSUPPORTED_ONE_UI,
        NONE
    }

    public static class Pass extends GtsItemResult {
        public final String key;

        public Pass(String key) {
            this.key = key;
        }
    }

    public static class Error extends GtsItemResult {
        public final String key;
        public final ErrorReason reason;
        public final String message;

        public Error(String key, ErrorReason reason, String message) {
            this.key = key;
            this.reason = reason;
            this.message = message;
        }
    }

    public static class ResetPass extends GtsItemResult {
        public static final ResetPass INSTANCE = new ResetPass();

        private ResetPass() {
        }
    }

    public static class ResetError extends GtsItemResult {
        public final ErrorReason reason;

        public ResetError(ErrorReason reason) {
            this.reason = reason;
        }
    }
}
