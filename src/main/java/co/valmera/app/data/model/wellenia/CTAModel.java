package co.valmera.app.data.model.wellenia;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

/**
 * A card's call to action: its text, its type and the link it opens.
 */
public class CTAModel {
    /**
     * Public fields with no checks, so any of the three may be null.
     */
    public String text;
    public String type;
    public DeeplinkModel deeplink;
}
