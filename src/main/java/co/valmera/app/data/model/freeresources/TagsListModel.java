/*
 * Wraps a list of NameId tags one level deep, read as getTagsList().getList(); no code here
 * assigns either level, so both may be null.
 */
package co.valmera.app.data.model.freeresources;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

public class TagsListModel {
    private TagsList tagsList;

    public TagsList getTagsList() {
        return tagsList;
    }

    public static class TagsList {
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() {
            return list;
        }
    }
}
