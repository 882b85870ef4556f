/*
 * Holds a data object that wraps a list of NameId items. Neither level is initialised, so both
 * getters may return null.
 */
package co.valmera.app.data.model.base;

import java.util.ArrayList;

public class NameIdModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() {
            return list;
        }
    }
}
