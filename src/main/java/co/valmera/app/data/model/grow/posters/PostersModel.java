package co.valmera.app.data.model.grow.posters;

import java.util.List;

/** A page of posters; toClear is set by the view model, not sent by the server. */
public class PostersModel {
    /**
     * Transient fields are skipped by Gson, so every parsed page starts false until setToClear is
     * called.
     */
    private transient boolean toClear;
    private List<Poster> data;

    public boolean getToClear() {
        return toClear;
    }

    public void setToClear(boolean toClear) {
        this.toClear = toClear;
    }

    public List<Poster> getData() {
        return data;
    }

    /**
     * A missing id parses as 0.
     */
    public static class Poster {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
