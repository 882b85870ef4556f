package co.valmera.app.ui.tutor.couponManagement.couponModels;

import java.util.List;

/** The graph api's answer to a coupon query: the coupons found, or the errors of the query. */
public class CouponBaseModel {
    /**
     * There are no setters or constructor, so callers can only read these fields, and each is null
     * until filled.
     */
    private Data data;
    private List<Error> errors;

    public Data getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public static class Data {
        private List<Coupon> coupon;

        public List<Coupon> getCoupon() {
            return coupon;
        }
    }

    public static class Coupon {
        /**
         * This is a primitive, so an id that was never set reads as 0, not null.
         */
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class Error {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
