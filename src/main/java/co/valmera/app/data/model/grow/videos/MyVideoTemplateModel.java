/*
 * A read-only video record of id, title and thumbnail URL, made Serializable so it can be passed
 * whole. With no constructor or setters, nothing here sets its fields.
 */
package co.valmera.app.data.model.grow.videos;

import java.io.Serializable;

/** A video the user made from a template. */
public class MyVideoTemplateModel implements Serializable {
    private String id;
    private String title;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
