/*
 * Carries only a status string, which no code here assigns.
 */
package co.valmera.app.data.model.grow.videos;

public class GrowVideoTemplateFormModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
