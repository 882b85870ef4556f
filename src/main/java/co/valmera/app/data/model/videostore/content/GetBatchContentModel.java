/*
 * Holds a page of ContentBaseModel items nested in BatchContentModel, read as
 * getBatchContentModel().getContentList(); either level may be null.
 */
package co.valmera.app.data.model.videostore.content;

import java.util.ArrayList;

/** A page of content. */
public class GetBatchContentModel {
    private BatchContentModel batchContentModel;

    public BatchContentModel getBatchContentModel() {
        return batchContentModel;
    }

    public static class BatchContentModel {
        private ArrayList<ContentBaseModel> contentList;

        public ArrayList<ContentBaseModel> getContentList() {
            return contentList;
        }
    }
}
