package co.valmera.app.data.model.resources;

/** A renamed file: its new name, the server's message and its row in the list. */
public class ResourceRenameModel {
    /**
     * All fields are final; a new rename means a new instance.
     */
    private final String name;
    private final String message;
    private final int position;

    /**
     * position is the row to refresh, so it must index the list the user renamed in.
     */
    public ResourceRenameModel(String name, String message, int position) {
        this.name = name;
        this.message = message;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
