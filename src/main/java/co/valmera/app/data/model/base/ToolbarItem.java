/*
 * Holds a single name, exposed read-only through getName.
 */
package co.valmera.app.data.model.base;

public class ToolbarItem {
    private String name;

    public String getName() {
        return name;
    }
}
