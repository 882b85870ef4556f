package app.wellenia.presenter

import app.base.presenter.MvpPresenter

/** What the home feed's screen asks of its presenter: the feed, each card's fetch, and the safety-net config. */
interface WelleNiaContract<V : WelleNiaView> : MvpPresenter<V> {
    fun fetchHomeCards(query: String)

    fun fetchSafetyNetConfig(query: String?, cacheKey: String?)

    fun getItemCount(): Int

    fun fetchActionCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchBannerCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselCardsWithText1(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselCardsWithText3(query: String?, position: Int, cacheKey: String?)

    fun fetchCarouselEvents(query: String?, position: Int, cacheKey: String?)

    fun fetchContinueLearning(query: String?, position: Int, cacheKey: String?)

    fun fetchCourseImageCarouselDescription(query: String?, position: Int, cacheKey: String?)

    fun fetchCourseImageCarouselNew(query: String?, position: Int, cacheKey: String?)

    fun fetchCourseListing(query: String?, position: Int, cacheKey: String?)

    fun fetchEmptyResourceCard(query: String?, position: Int, cacheKey: String?)

    fun fetchEzCredit(query: String?, position: Int, cacheKey: String?)

    fun fetchFeedbackContentRating(query: String?, position: Int, cacheKey: String?)

    fun fetchFeedbackStar(query: String?, position: Int, cacheKey: String?)

    fun fetchFixedCard(query: String?, position: Int, cacheKey: String?)

    fun fetchFocusContent(query: String?, position: Int, cacheKey: String?)

    fun fetchGames(query: String?, position: Int, cacheKey: String?)

    fun fetchInfo(query: String?, position: Int, cacheKey: String?)

    fun fetchInlineVideo(query: String?, position: Int, cacheKey: String?)

    fun fetchListingVideos(query: String?, position: Int, cacheKey: String?)

    fun fetchListingWithoutFilter(query: String?, position: Int, cacheKey: String?)

    fun fetchLiveClasses(query: String?, position: Int, cacheKey: String?)

    fun fetchOnboardingProgress(query: String?, position: Int, cacheKey: String?)

    fun fetchPaymentCarousel(query: String?, position: Int, cacheKey: String?)

    fun fetchPurchaseCourseDesign(query: String?, position: Int, cacheKey: String?)

    fun fetchShareAppNew(query: String?, position: Int, cacheKey: String?)

    fun fetchShareCard(query: String?, position: Int, cacheKey: String?)

    fun fetchSimpleCtaHeading(query: String?, position: Int, cacheKey: String?)

    fun fetchStaggeredText(query: String?, position: Int, cacheKey: String?)

    fun fetchStatsCard(query: String?, position: Int, cacheKey: String?)

    fun fetchStatsTiles(query: String?, position: Int, cacheKey: String?)

    fun fetchTextList(query: String?, position: Int, cacheKey: String?)

    fun fetchUpcomingLiveClasses(query: String?, position: Int, cacheKey: String?)

    fun fetchWebView(query: String?, position: Int, cacheKey: String?)
}
