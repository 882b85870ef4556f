package co.valmera.app.data.model.batch.list;

import java.io.Serializable;

public class BatchList implements Serializable {
    private int ownerId;

    public int getOwnerId() {
        return ownerId;
    }
}
