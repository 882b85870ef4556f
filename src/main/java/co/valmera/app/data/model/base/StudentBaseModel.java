/*
 * Read-only pair of an int id and a name, with getters only.
 */
package co.valmera.app.data.model.base;

public class StudentBaseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
