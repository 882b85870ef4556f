package co.valmera.app.data.model.studentprofile;

public class TabsResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private MetaData metaData;

        public MetaData getMetaData() {
            return metaData;
        }
    }
}
