package co.valmera.app.data.model.batch.settings;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

/** The tabs of a batch's screen, in the order they are shown. */
public class BatchTabsOrderSettings {
    /**
     * The list order is the display order; it is null when absent.
     */
    private ArrayList<NameId> tabs;

    public ArrayList<NameId> getTabs() {
        return tabs;
    }
}
