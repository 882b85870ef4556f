package co.valmera.app.data.model.wellenia.cards;

/**
 * The answer to one card's fetch: its payload, and the position the card moves to (null: it stays).
 */
public class CardResponse<T> {
    public T data;
    /**
     * Boxed, so that null, meaning the card stays, is distinct from 0.
     */
    public Integer newPosition;
}
