/*
 * Nests data, then withAuth, then the list of WelleNiaModel cards that a feed fetch returns; any
 * level may be null.
 */
package co.valmera.app.data.model.wellenia.cards;

import java.util.List;

public class FetchCardsResponseModel {
    public Data data;

    public static class Data {
        public WithAuth withAuth;
    }

    public static class WithAuth {
        public List<WelleNiaModel> cards;
    }
}
