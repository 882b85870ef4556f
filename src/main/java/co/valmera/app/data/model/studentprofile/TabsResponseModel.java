package co.valmera.app.data.model.studentprofile;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

/** The tabs of a user's profile, or of a live session with its meta data. */
public class TabsResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * metaData and tabs are each null when absent; check them separately.
     */
    public static class Data {
        private MetaData metaData;
        private ArrayList<NameId> tabs;

        public MetaData getMetaData() {
            return metaData;
        }

        public ArrayList<NameId> getTabs() {
            return tabs;
        }
    }
}
