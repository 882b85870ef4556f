package co.valmera.app.data.model.grow.videos;

import java.util.List;

/** A page of my videos; toClear is set by the view model, not sent by the server. */
public class MyVideosTemplatesModel {
    /**
     * Transient, so Gson never sets it; a parsed page always starts with false.
     */
    private transient boolean toClear;
    private MyVideosList list;

    public boolean getToClear() {
        return toClear;
    }

    public void setToClear(boolean toClear) {
        this.toClear = toClear;
    }

    public MyVideosList getList() {
        return list;
    }

    /**
     * myVideosList is null when its key is absent.
     */
    public static class MyVideosList {
        private List<MyVideoTemplateModel> myVideosList;

        public List<MyVideoTemplateModel> getMyVideosList() {
            return myVideosList;
        }
    }
}
