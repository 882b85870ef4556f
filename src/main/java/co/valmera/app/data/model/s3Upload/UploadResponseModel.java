package co.valmera.app.data.model.s3Upload;

public class UploadResponseModel {
}
