package co.valmera.app.data.model.wellenia.cards;

import java.util.List;

/** A card's payload: its heading and the lines it lists. */
public class CardContent {
    public String title;
    /**
     * Nothing here defaults it, so it may be null as well as empty.
     */
    public List<String> items;
}
