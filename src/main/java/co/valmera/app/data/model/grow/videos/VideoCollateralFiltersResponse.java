/*
 * Wraps the video template categories, as MarketingFilterTag items, inside a nested VideoFilters
 * object.
 */
package co.valmera.app.data.model.grow.videos;

import java.util.List;

import co.valmera.app.data.model.grow.common.MarketingFilterTag;

public class VideoCollateralFiltersResponse {
    /**
     * Initialised here, so a newly constructed response returns a non-null VideoFilters; its
     * templateCategories list has no default and can still be null.
     */
    private VideoFilters videoFilters = new VideoFilters();

    public VideoFilters getVideoFilters() {
        return videoFilters;
    }

    public static class VideoFilters {
        private List<MarketingFilterTag> templateCategories;

        public List<MarketingFilterTag> getTemplateCategories() {
            return templateCategories;
        }
    }
}
