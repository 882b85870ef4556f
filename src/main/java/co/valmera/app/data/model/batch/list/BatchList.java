/*
 * Serializable, read-only summary of a batch: its name, code, owner id, and counts of classes and
 * requests. The counts are primitives, so unset ones read as 0.
 */
package co.valmera.app.data.model.batch.list;

import java.io.Serializable;

/** A batch as its overview describes it. */
public class BatchList implements Serializable {
    private String name;
    private String batchCode;
    private int ownerId;
    private int classCount;
    private int requestCount;

    public String getName() {
        return name;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getClassCount() {
        return classCount;
    }

    public int getRequestCount() {
        return requestCount;
    }
}
