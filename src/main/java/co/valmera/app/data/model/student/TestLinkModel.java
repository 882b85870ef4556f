/*
 * Carries a single test link string, which no code here assigns.
 */
package co.valmera.app.data.model.student;

public class TestLinkModel {
    private String testLink;

    public String getTestLink() {
        return testLink;
    }
}
