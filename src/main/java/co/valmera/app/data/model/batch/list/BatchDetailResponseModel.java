package co.valmera.app.data.model.batch.list;

public class BatchDetailResponseModel<T> {
    private T data;

    public T getData() {
        return data;
    }
}
