package co.valmera.app.data.model.wellenia.inlineVideo;

import java.util.List;

/** The inline-video card: its videos' titles, its "view all" label, and STATUS flags for autoplay and a vertical list. */
public class InlineVideoModel {
    public String title;
    public String viewAll;
    public List<String> contents;
    /**
     * Boxed, so either flag may be null when the payload leaves it out.
     */
    public Integer autoPlay;
    public Integer isVertical;
}
