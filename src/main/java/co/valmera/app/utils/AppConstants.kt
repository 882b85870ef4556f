package co.valmera.app.utils

/** The app's shared constants: each nested type is read by the files that import AppConstants. */
object AppConstants {

    /**
     * The value is the int form of the status; INVALID is -1.
     */
    enum class STATUS(val value: Int) { YES(1), NO(0), INVALID(-1) }

    enum class ROLE_TYPE(val value: Int) { TUTOR(1), STUDENT(2), PARENT(3), GUEST(4) }

    enum class LoggedInMode(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    enum class ENTITY_TYPE(val value: Int) { BATCH(1), COURSE(2) }

    enum class ONLINE_CONTENT_TYPE(val value: Int) { VIDEO(1) }

    /** Sort orders of the enquiry list; the value is sent as the list's sort parameter. */
    enum class ENQUIRY_SORT(val value: String)

    enum class InlinePlayerAction { PLAYER_ACTION, PLAYER_ACTION_PAUSE }

    /** Home-feed card types: the type the server gives a card, and the retry key of its fetch. */
    enum class WelleNia {
        TEXT_LIST, STAGGERED_TEXT, INFO_1, FEEDBACK_CONTENT_RATING, FEEDBACK_STAR,
        COURSE_LISTING_FILTER_SORT_1, CONTINUE, FIXED, SHARE, FOCUS_CONTENT,
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, LISTING_WITHOUT_FILTER_SORT, CAROUSEL_CARDS_WITH_TEXT_3,
        CAROUSEL_CARDS_WITH_TEXT_1, PAYMENT_CAROUSEL_CARDS, EMPTY_RESOURCE, STATS, ACTION_CAROUSEL,
        CAROUSEL_EVENTS, BANNER_CAROUSEL, WEB_VIEW, EZ_CREDIT, ONBOARDING_PROGESS, SHARE_APP_NEW,
        GAMES_LISTING, SIMPLE_CTA_HEADING, LISTING_VIDEOS, COURSE_IMAGE_CAROUSEL_NEW, STATS_TILES_CARD,
        PURCHASE_COURSE_DESIGN_CARD, UPCOMING_LIVE_CLASSES, LIVE, JW_INLINE_LIST;

        /**
         * The type string is the constant's name, so renaming a constant changes the server type
         * it matches.
         */
        val type: String get() = name
    }

    /** Event names of the payment SDK's callback. */
    enum class DORTARIX_EVENTS_TYPE(val value: String) {
        /**
         * Events are matched by these value strings, not by the constant names.
         */
        INITIATE_RESULT("initiate_result"), SHOW_LOADER("show_loader"), HIDE_LOADER("hide_loader"),
        PROCESS_RESULT("process_result")
    }

    /** Statuses of a payment SDK process result. */
    enum class DORTARIX_PROCESS_RESULT_STATUS(val value: String) {
        BACK_PRESSED("backpressed"), USER_ABORTED("user_aborted"), PENDING_VBV("pending_vbv"),
        AUTHORIZING("authorizing"), AUTHORIZATION_FAILED("authorization_failed"),
        /**
         * The name AUTHENTIACATION_FAILED differs from its value "authentication_failed"; match on
         * the value.
         */
        AUTHENTIACATION_FAILED("authentication_failed"), NEW("new"), API_FAILURE("api_failure")
    }
}
