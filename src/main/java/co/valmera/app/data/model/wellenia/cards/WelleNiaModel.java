package co.valmera.app.data.model.wellenia.cards;

/**
 * One card of the home feed as fetchCards lists it: its type (an AppConstants.WelleNia type), and
 * the query and cache key its own fetch sends. data is what that fetch returned, once it has.
 */
public class WelleNiaModel {
    public String type;
    public String query;
    public String cacheKey;
    /**
     * Typed Object so that one field can hold the payload of every card type.
     */
    public CardResponse<Object> data;
}
