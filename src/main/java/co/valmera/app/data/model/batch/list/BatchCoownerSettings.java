package co.valmera.app.data.model.batch.list;

import java.io.Serializable;

/** What a batch's co-owners may do; studyMaterialPermission is a yes/no status. */
public class BatchCoownerSettings implements Serializable {
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int studyMaterialPermission;

    public int getStudyMaterialPermission() {
        return studyMaterialPermission;
    }
}
