package co.valmera.app.data.model.batch.list;

/** A batch as its overview answers it: the batch's code, and its details. */
public class BatchDetailResponseModel<T> {
    /**
     * code is public and writable; data is read-only, and its type is the caller's T.
     */
    public String code;
    private T data;

    public T getData() {
        return data;
    }
}
