/*
 * Holds the poster filter tags as MarketingFilterTag items; nothing here assigns the list, so it
 * may be null.
 */
package co.valmera.app.data.model.grow.common;

import java.util.List;

public class PosterFilterTagsResponseModel {
    private List<MarketingFilterTag> marketingFilterTags;

    public List<MarketingFilterTag> getMarketingFilterTags() {
        return marketingFilterTags;
    }
}
