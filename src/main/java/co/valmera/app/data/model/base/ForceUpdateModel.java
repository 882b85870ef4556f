package co.valmera.app.data.model.base;

public class ForceUpdateModel {
    public ForceUpdate forceUpdate;

    /** status is YES when this version must be updated; message says so. */
    public static class ForceUpdate {
        /**
         * Boxed, so it is null when absent, and unboxing a null throws.
         */
        public Integer status;
        public String message;
    }
}
