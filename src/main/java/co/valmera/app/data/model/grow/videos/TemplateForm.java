/*
 * An immutable holder of the create-video form values: theme, team and template ids, title and
 * thumbnail URL, each set once by the constructor and read back through getters.
 */
package co.valmera.app.data.model.grow.videos;

/** What the create-video form holds; CreateVideoTemplateViewModel.buildRequest sends it. */
public class TemplateForm {
    private final String themeId;
    private final String teamId;
    private final String templateId;
    private final String title;
    private final String thumbnailUrl;

    /**
     * Stores the arguments as given, with no null or empty checks, so a null reaches the getters
     * unchanged; all five are Strings, so two swapped arguments still compile.
     */
    public TemplateForm(String themeId, String teamId, String templateId, String title, String thumbnailUrl) {
        this.themeId = themeId;
        this.teamId = teamId;
        this.templateId = templateId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
