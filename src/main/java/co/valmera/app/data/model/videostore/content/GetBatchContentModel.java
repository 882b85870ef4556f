package co.valmera.app.data.model.videostore.content;

public class GetBatchContentModel {
}
