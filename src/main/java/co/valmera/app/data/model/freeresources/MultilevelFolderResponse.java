/*
 * Holds one folder level under multilevelFolder: sub-folders as NameId items and files as
 * Attachment items. No field is initialised, so each getter may return null, and nothing here
 * enforces the order of the two lists.
 */
package co.valmera.app.data.model.freeresources;

import java.util.List;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.notices.history.Attachment;

/** One page of a folder: its sub-folders first, then its files. */
public class MultilevelFolderResponse {
    private MultilevelFolder multilevelFolder;

    public MultilevelFolder getMultilevelFolder() {
        return multilevelFolder;
    }

    public static class MultilevelFolder {
        private List<NameId> folders;
        private List<Attachment> attachments;

        public List<NameId> getFolders() {
            return folders;
        }

        public List<Attachment> getAttachments() {
            return attachments;
        }
    }
}
