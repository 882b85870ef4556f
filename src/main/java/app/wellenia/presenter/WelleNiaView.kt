/*
 * Declares the home feed's view contract on top of MvpView. Callers pass it the card list, clear
 * it, mark a failed card, stop progress, and deliver each card's content through a method named
 * for its card type. Each typed show method here has a default body that forwards data, position
 * and newPosition unchanged to showCard. An implementation therefore has to provide only showCard
 * plus showHomeCards, clearHomeCards, showErrorCard and hideProgress, and it overrides just the
 * card types it handles differently. Inline video carries an InlineVideoModel; every other typed
 * method carries a CardContent.
 */
package app.wellenia.presenter

import app.base.presenter.MvpView
import co.valmera.app.data.model.wellenia.cards.CardContent
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel

/**
 * The home feed's screen: it lists the cards, then shows each card's fetched data in its row, or
 * the card's error card. Every card's data reaches showCard unless the screen shows it otherwise.
 */
interface WelleNiaView : MvpView {
    /**
     * cards is nullable, and nothing in the contract says how a null or empty list should be
     * drawn, so each implementation must decide.
     */
    fun showHomeCards(cards: List<WelleNiaModel>?)

    fun clearHomeCards()

    /**
     * Only a position is passed, so the failed card is identified by where it sits in the list,
     * not by its data.
     */
    fun showErrorCard(position: Int)

    fun hideProgress()

    /**
     * The single abstract sink for card content. data is typed Any so that InlineVideoModel and
     * CardContent can both arrive here, and an implementation must check the runtime type if it
     * needs one. newPosition stays nullable and arrives exactly as the typed method received it.
     */
    fun showCard(data: Any, position: Int, newPosition: Int?)

    /**
     * Unlike the other typed methods, this one takes an InlineVideoModel rather than CardContent.
     * Its default still routes to showCard, so an override is needed only if video rows must be
     * handled apart.
     */
    fun showInlineVideo(data: InlineVideoModel, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    /**
     * From here on, each method takes CardContent and by default forwards to showCard. Overriding
     * one changes the handling of that card type alone, while the rest keep the default.
     */
    fun showActionCarousel(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showBannerCarousel(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showCarouselCardNew(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showCarouselCardsWithText(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showCarouselEvents(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showContinueLearning(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showCourseImageDescription(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showCourseListing(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showEmptyResource(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showEzCredit(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showFeedbackContentRating(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showFeedbackStar(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showFixedCard(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showFocusContent(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showGames(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showInfo(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showListingVideos(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showListingWithoutFilter(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showLiveClasses(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showOnboardingProgress(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showPaymentCarousel(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showPurchaseCourse(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showShareAppNew(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showShareCard(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showSimpleCtaShare(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showStaggeredText(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showStatsCard(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showStatsTiles(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showTextList(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showUpcomingLiveClasses(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)

    fun showWebView(data: CardContent, position: Int, newPosition: Int?) = showCard(data, position, newPosition)
}
