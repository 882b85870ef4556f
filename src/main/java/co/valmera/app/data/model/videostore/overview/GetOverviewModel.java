/*
 * The outer class declares no fields of its own and acts only as a namespace for the nested States
 * choice.
 */
package co.valmera.app.data.model.videostore.overview;

public class GetOverviewModel {

    /** A state choice: its key and display name. */
    public static class States {
        /**
         * Both fields have setters, so a States object can be built in code as well as filled from
         * parsed data.
         */
        private String key;
        private String name;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
