package co.valmera.app.data.model.grow.videos;

import java.io.Serializable;
import java.util.List;

/** A template a video is made from: the values its form starts with and the names of its variables. */
public class VideoTemplate implements Serializable {
    /**
     * Serializable without a serialVersionUID: changing the fields changes the computed id and
     * breaks reading copies serialized earlier.
     */
    private String id;
    private String title;
    private String themeId;
    private String teamId;
    /**
     * Null when the response omits it.
     */
    private List<String> variables;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getTeamId() {
        return teamId;
    }

    public List<String> getVariables() {
        return variables;
    }
}
