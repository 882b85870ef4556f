/*
 * A list of tabs, each holding just a name; both fields are public and directly writable.
 */
package co.valmera.app.data.model.tabs;

import java.util.List;

public class BottomTabsResponse {
    public List<Tab> tabs;

    public static class Tab {
        public String name;
    }
}
