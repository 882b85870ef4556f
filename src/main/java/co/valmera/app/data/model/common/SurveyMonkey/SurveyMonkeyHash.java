package co.valmera.app.data.model.common.SurveyMonkey;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

public class SurveyMonkeyHash {
    public Data data;

    /** type 0: a survey to show, by surveyHash; above 0: a deeplink to follow once (deeplinkHash). */
    public static class Data {
        /**
         * An absent type reads as 0, which means a survey.
         */
        public int type;
        public String deeplinkHash;
        public DeeplinkModel deeplink;
        public String surveyHash;
    }
}
