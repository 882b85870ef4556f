/*
 * Loads the data for each card on a card-based screen and hands it to the view. Each fetch method
 * wraps a query string in a JSON body with auth variables, calls the matching DataManager method
 * on the io scheduler, and routes the result to a private handler on the ui scheduler. Loaded
 * handlers pass the response's data, the card position and the response's newPosition to a show
 * method on the view, or mark the card as failed when data is null. Error handlers store query,
 * cache key and position in a Bundle under a card type string and pass it to handleError; retryApi
 * later dispatches on that same string back to the fetch method. fetchHomeCards and
 * fetchSafetyNetConfig break this pattern: the first has no cache key or position and clears the
 * view first, the second has no position and no retry.
 */
package app.wellenia.presenter

import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants

import app.data.DataManager
import app.utils.SafetyNetHelper
import app.utils.rx.SchedulerProvider

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view, so any WelleNiaView can be bound. The constructor parameters are not
 * properties here; they are handed to BasePresenter. dataManager, schedulerProvider,
 * compositeDisposable, mvpView, isViewAttached, isStudent and handleError are used but not
 * declared in this class, so they come from its supertypes.
 */
class WelleNiaPresenter<V : WelleNiaView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), WelleNiaContract<V> {

    /**
     * Requests the action carousel card at position. query and cacheKey must both be non-null and
     * non-empty; otherwise no request is made and the card shows its error state at once. Example:
     * query "q" with a null cacheKey skips the network and ends in showErrorCard(position).
     */
    override fun fetchActionCarousel(query: String?, position: Int, cacheKey: String?) {
        // The negated isNullOrEmpty checks let Kotlin treat both values as non-null String inside
        // this block.
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            // Adding the subscription to the shared composite lets it be disposed together with
            // every other pending card request.
            compositeDisposable.add(
                dataManager.getActionCarousel(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // This runs on the ui scheduler because of observeOn, so the handler may
                        // touch the view. position is captured in the closure so the result
                        // reaches the card that asked for it.
                        onActionCarouselLoaded(it, position)
                    }, {
                        // query and cacheKey are passed along only so the error handler can store
                        // them for a later retryApi call.
                        onActionCarouselError(it, position, query, cacheKey)
                    })
            )
            // Without this return, the fallback below would also mark a card that is still loading
            // as failed.
            return
        }
        // Reached only when query or cacheKey is null or empty.
        mvpView.showErrorCard(position)
    }

    /**
     * Same guarded flow for the onboarding progress card. It calls getOnboardingProgress with the
     * built body and cacheKey, sends results to onOnboardingProgressLoaded and failures to
     * onOnboardingProgressError, which files the retry under ONBOARDING_PROGESS.
     */
    override fun fetchOnboardingProgress(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getOnboardingProgress(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onOnboardingProgressLoaded(it, position)
                    }, {
                        onOnboardingProgressError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Banner carousel card. getBannerCarousel emits a ContentCarouselBaseResponseModel, the same
     * guard applies, and failures are keyed BANNER_CAROUSEL so retryApi routes them back here.
     */
    override fun fetchBannerCarousel(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getBannerCarousel(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onBannerCarouselLoaded(it, position)
                    }, {
                        onBannerCarouselError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Purchase course design card. The response goes to onPurchaseCourseLoaded, and a retry comes
     * back through the PURCHASE_COURSE_DESIGN_CARD branch of retryApi with the stored query,
     * position and cacheKey.
     */
    override fun fetchPurchaseCourseDesign(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getPurchaseCourseDesign(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onPurchaseCourseLoaded(it, position)
                    }, {
                        onPurchaseCourseError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Continue learning card, following the same guard-then-subscribe order; its retry key is
     * CONTINUE.
     */
    override fun fetchContinueLearning(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getContinueLearning(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onContinueLearningLoaded(it, position)
                    }, {
                        onContinueLearningError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Carousel events card. Empty or null inputs give an immediate error card; otherwise
     * getCarouselEvents runs on io and its result reaches onCarouselEventsLoaded on ui.
     */
    override fun fetchCarouselEvents(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCarouselEvents(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCarouselEventsLoaded(it, position)
                    }, {
                        onCarouselEventsError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Simple CTA heading card. Its data manager call emits a ShareCardBaseResponseModel, the same
     * model the share card and new share app card use, but it is drawn through showSimpleCtaShare
     * and retried under SIMPLE_CTA_HEADING.
     */
    override fun fetchSimpleCtaHeading(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getSimpleCtaHeading(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onSimpleCtaShareLoaded(it, position)
                    }, {
                        onSimpleCtaError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Games listing card. Results go to onGamesLoaded, and the retry key is GAMES_LISTING.
     */
    override fun fetchGames(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getGames(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onGamesLoaded(it, position)
                    }, {
                        onGamesError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Listing card without filter or sort. Failures are stored under LISTING_WITHOUT_FILTER_SORT,
     * so a retry comes back here with the same position.
     */
    override fun fetchListingWithoutFilter(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getListingWithoutFilter(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onListingWithoutFilterLoaded(it, position)
                    }, {
                        onListingWithoutFilterError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Loads the full card list for the screen. Unlike the card fetches, there is no guard, cache
     * key or position: the query is always sent, even an empty one, and getHomeCards receives only
     * the body.
     */
    override fun fetchHomeCards(query: String) {
        // The list is cleared before the request, so old cards are gone even if the request then
        // fails and only the retry path remains.
        mvpView.clearHomeCards()
        compositeDisposable.add(
            dataManager.getHomeCards(buildRequestBody(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onHomeCardsLoaded(it)
                }, {
                    // The query is passed on so the error handler can save it as FETCH_HOME_QUERY
                    // for retryApi.
                    onHomeCardsError(query, it)
                })
        )
    }

    /**
     * Carousel cards with text, variant 3. It shares getCarouselCardsWithText and the response
     * model with fetchCarouselCardsWithText1. Only the handlers differ, and each variant has its
     * own retry key so a retry reaches the variant that failed.
     */
    override fun fetchCarouselCardsWithText3(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCarouselCardsWithText(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCarouselCardsWithText3Loaded(it, position)
                    }, {
                        onCarouselCardsWithText3Error(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Star feedback card. Results go to onFeedbackStarLoaded; failures are retried under
     * FEEDBACK_STAR.
     */
    override fun fetchFeedbackStar(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getFeedbackStar(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onFeedbackStarLoaded(it, position)
                    }, {
                        onFeedbackStarError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * EzCredit card. getEzCredit results go to onEzCreditLoaded, and failures are retried under
     * EZ_CREDIT.
     */
    override fun fetchEzCredit(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getEzCredit(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onEzCreditLoaded(it, position)
                    }, {
                        onEzCreditError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Share card. It is drawn through showShareCard and retried under SHARE, separately from the
     * other two paths that use the same response model.
     */
    override fun fetchShareCard(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getShareCard(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onShareCardLoaded(it, position)
                    }, {
                        onShareCardError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Course image carousel with description. Its response model is
     * CarouselFeaturedCardBaseResponseModel and its retry key is
     * COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.
     */
    override fun fetchCourseImageCarouselDescription(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCourseImageCarouselDescription(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCourseImageDescriptionLoaded(it, position)
                    }, {
                        onCourseImageDescriptionError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Text list card. A null or empty guard value shows the error card; a failed request is
     * retried under TEXT_LIST.
     */
    override fun fetchTextList(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getTextList(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onTextListLoaded(it, position)
                    }, {
                        onTextListError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Content rating feedback card. The response is a CourseFeedbackBaseResponseModel, and
     * failures are keyed FEEDBACK_CONTENT_RATING.
     */
    override fun fetchFeedbackContentRating(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getFeedbackContentRating(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onFeedbackContentRatingLoaded(it, position)
                    }, {
                        onFeedbackContentRatingError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Upcoming live classes card, built from a LiveClassesNewResponseModel. This path is separate
     * from fetchLiveClasses, which uses a different model and the LIVE key.
     */
    override fun fetchUpcomingLiveClasses(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getUpcomingLiveClasses(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onUpcomingLiveClassesLoaded(it, position)
                    }, {
                        onUpcomingLiveClassesError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Payment carousel card. Results go to onPaymentCarouselLoaded, and the retry key is
     * PAYMENT_CAROUSEL_CARDS.
     */
    override fun fetchPaymentCarousel(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getPaymentCarousel(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onPaymentCarouselLoaded(it, position)
                    }, {
                        onPaymentCarouselError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Stats tiles card, distinct from fetchStatsCard: it uses a different data manager call, model
     * and retry key (STATS_TILES_CARD).
     */
    override fun fetchStatsTiles(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getStatsTiles(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onStatsTilesLoaded(it, position)
                    }, {
                        onStatsTilesError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Listing videos card. The data manager emits a KycVideoCardResposeModel, and failures are
     * stored under LISTING_VIDEOS.
     */
    override fun fetchListingVideos(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getListingVideos(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onListingVideosLoaded(it, position)
                    }, {
                        onListingVideosError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * New share app card. It reuses ShareCardBaseResponseModel but is drawn via showShareAppNew
     * and retried under SHARE_APP_NEW.
     */
    override fun fetchShareAppNew(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getShareAppNew(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onShareAppNewLoaded(it, position)
                    }, {
                        onShareAppNewError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Stats card. Results go to onStatsCardLoaded, and the retry key is STATS.
     */
    override fun fetchStatsCard(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getStatsCard(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onStatsCardLoaded(it, position)
                    }, {
                        onStatsCardError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Loads the SafetyNet configuration, which is not a card. There is no position, and if either
     * guard value is null or empty the method does nothing, not even an error card. No branch of
     * retryApi leads here.
     */
    override fun fetchSafetyNetConfig(query: String?, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getSafetyNetConfig(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // The success handler stores the config outside this presenter, in the
                        // application instance and through SafetyNetHelper.
                        onSafetyNetConfigLoaded(it)
                    }, {
                        // The error handler keeps nothing, so a failure here leaves no visible
                        // trace on the view.
                        onSafetyNetConfigError(it)
                    })
            )
        }
    }

    /**
     * Focus content card. Results go to onFocusContentLoaded, and the retry key is FOCUS_CONTENT.
     */
    override fun fetchFocusContent(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getFocusContent(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onFocusContentLoaded(it, position)
                    }, {
                        onFocusContentError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Inline video list card. The response is an InlineVideoResponseModel, and its retry key is
     * JW_INLINE_LIST.
     */
    override fun fetchInlineVideo(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getInlineVideo(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onInlineVideoLoaded(it, position)
                    }, {
                        onInlineVideoError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Course listing card. Results go to onCourseListingLoaded, and the retry key is
     * COURSE_LISTING_FILTER_SORT_1.
     */
    override fun fetchCourseListing(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCourseListing(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCourseListingLoaded(it, position)
                    }, {
                        onCourseListingError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Info card. Results go to onInfoLoaded, and the retry key is INFO_1.
     */
    override fun fetchInfo(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getInfo(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onInfoLoaded(it, position)
                    }, {
                        onInfoError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * New course image carousel. It is handled by onCarouselCardNewLoaded with a
     * CarouselCardNewResponse and retried under COURSE_IMAGE_CAROUSEL_NEW.
     */
    override fun fetchCourseImageCarouselNew(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCourseImageCarouselNew(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCarouselCardNewLoaded(it, position)
                    }, {
                        onCarouselCardNewError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Web view card. The body still carries the query and auth variables, and failures are keyed
     * WEB_VIEW.
     */
    override fun fetchWebView(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getWebView(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onWebViewLoaded(it, position)
                    }, {
                        onWebViewError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Live classes card using LiveClassesMainResponseModel, with retry key LIVE; kept apart from
     * the upcoming live classes path.
     */
    override fun fetchLiveClasses(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getLiveClasses(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onLiveClassesLoaded(it, position)
                    }, {
                        onLiveClassesError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Staggered text card. Results go to onStaggeredTextLoaded, and the retry key is
     * STAGGERED_TEXT.
     */
    override fun fetchStaggeredText(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getStaggeredText(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onStaggeredTextLoaded(it, position)
                    }, {
                        onStaggeredTextError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Fixed card. Results go to onFixedCardLoaded, and the retry key is FIXED.
     */
    override fun fetchFixedCard(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getFixedCard(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onFixedCardLoaded(it, position)
                    }, {
                        onFixedCardError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    // Builds the request body from the query and the auth variables
    fun buildRequestBody(query: String?): JsonObject {
        // Result shape: {"query": query, "variables": {auth fields}}. Gson stores a null query as
        // JSON null, but card fetches only call this after their guard, and fetchHomeCards passes
        // a non-null String.
        val params = JsonObject()
        params.addProperty("query", query)
        // The template is evaluated here, before variables are added, so this log line shows only
        // the query.
        println(" --  11 query getting hit $params")
        // Auth variables are rebuilt on every call, so each request, including a retry, carries
        // the token dataManager holds at that moment.
        params.add("variables", buildAuthParams())

        println(" --  11 final query getting hit")
        return params
    }

    // Re-issues the request whose parameters were saved in the bundle when it failed
    override fun retryApi(bundle: Bundle?, type: String?) {
        // There is nothing to dispatch on without a type and nothing to read without a bundle, so
        // both cases return silently.
        if (type == null) return
        if (bundle == null) return

        // Bundle.getString returns null for a missing key; the fetch guards then turn that into an
        // error card instead of a request.
        val query = bundle.getString("QUERY")
        // Bundle.getInt returns 0 for a missing key, so a bundle without POSITION would redraw
        // card 0.
        val position = bundle.getInt("POSITION")
        val cacheKey = bundle.getString("CACHE_KEY")

        // Each branch's key must match the type string the corresponding error handler passes to
        // handleError. When adding a card type, add both sides together.
        when (type) {
            "FETCH_HOME_CARDS_API" -> fetchHomeCards(bundle.getString("FETCH_HOME_QUERY", ""))
            // Example: fetchTextList("q", 4, "k") fails, and onTextListError stores QUERY "q",
            // CACHE_KEY "k" and POSITION 4 under TEXT_LIST. retryApi(bundle, TEXT_LIST.type) then
            // calls fetchTextList("q", 4, "k") again.
            AppConstants.WelleNia.TEXT_LIST.type -> fetchTextList(query, position, cacheKey)
            AppConstants.WelleNia.STAGGERED_TEXT.type -> fetchStaggeredText(query, position, cacheKey)
            AppConstants.WelleNia.INFO_1.type -> fetchInfo(query, position, cacheKey)
            AppConstants.WelleNia.FEEDBACK_CONTENT_RATING.type -> fetchFeedbackContentRating(query, position, cacheKey)
            AppConstants.WelleNia.FEEDBACK_STAR.type -> fetchFeedbackStar(query, position, cacheKey)
            AppConstants.WelleNia.COURSE_LISTING_FILTER_SORT_1.type -> fetchCourseListing(query, position, cacheKey)
            AppConstants.WelleNia.CONTINUE.type -> fetchContinueLearning(query, position, cacheKey)
            AppConstants.WelleNia.FIXED.type -> fetchFixedCard(query, position, cacheKey)
            AppConstants.WelleNia.SHARE.type -> fetchShareCard(query, position, cacheKey)
            AppConstants.WelleNia.FOCUS_CONTENT.type -> fetchFocusContent(query, position, cacheKey)
            AppConstants.WelleNia.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type -> fetchCourseImageCarouselDescription(query, position, cacheKey)
            AppConstants.WelleNia.LISTING_WITHOUT_FILTER_SORT.type -> fetchListingWithoutFilter(query, position, cacheKey)
            AppConstants.WelleNia.CAROUSEL_CARDS_WITH_TEXT_3.type -> fetchCarouselCardsWithText3(query, position, cacheKey)
            // Both carousel-with-text variants are listed, so a retry reaches the variant whose
            // handler failed.
            AppConstants.WelleNia.CAROUSEL_CARDS_WITH_TEXT_1.type -> fetchCarouselCardsWithText1(query, position, cacheKey)
            AppConstants.WelleNia.PAYMENT_CAROUSEL_CARDS.type -> fetchPaymentCarousel(query, position, cacheKey)
            AppConstants.WelleNia.EMPTY_RESOURCE.type -> fetchEmptyResourceCard(query, position, cacheKey)
            AppConstants.WelleNia.STATS.type -> fetchStatsCard(query, position, cacheKey)
            AppConstants.WelleNia.ACTION_CAROUSEL.type -> fetchActionCarousel(query, position, cacheKey)
            AppConstants.WelleNia.CAROUSEL_EVENTS.type -> fetchCarouselEvents(query, position, cacheKey)
            AppConstants.WelleNia.BANNER_CAROUSEL.type -> fetchBannerCarousel(query, position, cacheKey)
            AppConstants.WelleNia.WEB_VIEW.type -> fetchWebView(query, position, cacheKey)
            AppConstants.WelleNia.EZ_CREDIT.type -> fetchEzCredit(query, position, cacheKey)
            AppConstants.WelleNia.ONBOARDING_PROGESS.type -> fetchOnboardingProgress(query, position, cacheKey)
            AppConstants.WelleNia.SHARE_APP_NEW.type -> fetchShareAppNew(query, position, cacheKey)
            AppConstants.WelleNia.GAMES_LISTING.type  -> fetchGames(query, position, cacheKey)
            AppConstants.WelleNia.SIMPLE_CTA_HEADING.type  -> fetchSimpleCtaHeading(query, position, cacheKey)
            AppConstants.WelleNia.LISTING_VIDEOS.type  -> fetchListingVideos(query, position, cacheKey)
            AppConstants.WelleNia.COURSE_IMAGE_CAROUSEL_NEW.type  -> fetchCourseImageCarouselNew(query, position, cacheKey)
            AppConstants.WelleNia.STATS_TILES_CARD.type  -> fetchStatsTiles(query, position, cacheKey)
            AppConstants.WelleNia.PURCHASE_COURSE_DESIGN_CARD.type -> fetchPurchaseCourseDesign(query, position, cacheKey)
            AppConstants.WelleNia.UPCOMING_LIVE_CLASSES.type -> fetchUpcomingLiveClasses(query, position, cacheKey)
            AppConstants.WelleNia.LIVE.type -> fetchLiveClasses(query, position, cacheKey)
            AppConstants.WelleNia.JW_INLINE_LIST.type -> fetchInlineVideo(query, position, cacheKey)
        }

    }

    /**
     * Carousel cards with text, variant 1. It uses the same data manager call and model as variant
     * 3, but routes to the variant 1 handlers and is retried under CAROUSEL_CARDS_WITH_TEXT_1.
     */
    override fun fetchCarouselCardsWithText1(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getCarouselCardsWithText(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onCarouselCardsWithText1Loaded(it, position)
                    }, {
                        onCarouselCardsWithText1Error(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * Builds the variables object. token is always set; studentId is added only when isStudent()
     * holds, converted to a String. Example: for a student the object has two properties,
     * otherwise only token.
     */
    fun buildAuthParams(): JsonObject {
        val data = JsonObject()
        data.addProperty("token", dataManager.accessToken)
        if (isStudent()){
            data.addProperty("studentId", dataManager.getStudentId().toString())
        }
        return data
    }

    /**
     * Delegates to dataManager.itemCount; this presenter keeps no count of its own.
     */
    override fun getItemCount(): Int {
        return dataManager.itemCount
    }

    /**
     * Empty resource card. Results go to onEmptyResourceLoaded, and the retry key is
     * EMPTY_RESOURCE.
     */
    override fun fetchEmptyResourceCard(query: String?, position: Int, cacheKey: String?) {
        if (!query.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
            compositeDisposable.add(
                dataManager.getEmptyResourceCard(buildRequestBody(query), cacheKey)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        onEmptyResourceLoaded(it, position)
                    }, {
                        onEmptyResourceError(it, position, query, cacheKey)
                    })
            )
            return
        }
        mvpView.showErrorCard(position)
    }

    /**
     * The response handlers live here as private extension functions on WelleNiaPresenter<*>. The
     * enclosing class calls them as if they were members. They hold no state of their own and
     * reach mvpView, dataManager, isViewAttached and handleError through the receiver.
     */
    companion object {

        /**
         * Runs only while the view is attached. A non-null data is stored in the application
         * instance, where code outside this presenter can read it, and its apiKey and nonce are
         * saved through SafetyNetHelper with null fields replaced by empty strings. A null data
         * leaves both untouched.
         */
        private fun WelleNiaPresenter<*>.onSafetyNetConfigLoaded(model: SafetyNetBaseResponseModel) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val response = model.data
            response?.let { data ->
                ValmeraApplication.instance().safetyNetResponse = data
                SafetyNetHelper.saveApiKey(dataManager, data.apiKey ?: "", data.nonce ?: "")
            }

        }

        /**
         * Only checks attachment. The error is dropped without hiding progress, showing an error
         * card or recording anything for retryApi.
         */
        private fun WelleNiaPresenter<*>.onSafetyNetConfigError(error: Throwable) {
            if (!isViewAttached) return
        }

        /**
         * Passes data?.withAuth?.cards straight to showHomeCards, so a missing data or withAuth
         * hands the view null. Unlike the card handlers, there is no error-card fallback.
         */
        private fun WelleNiaPresenter<*>.onHomeCardsLoaded(model: FetchCardsResponseModel) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            mvpView.showHomeCards(data?.withAuth?.cards)
        }

        /**
         * The home list has no position, so no error card is shown. Instead the query is saved as
         * FETCH_HOME_QUERY under the FETCH_HOME_CARDS_API type, which is the pair retryApi's first
         * branch reads back.
         */
        private fun WelleNiaPresenter<*>.onHomeCardsError(query: String, error: Throwable) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("FETCH_HOME_QUERY", query)
            handleError(error as? RetrofitException, bundle, "FETCH_HOME_CARDS_API")
        }

        /**
         * Every card's Loaded handler has this shape. Once the view is detached, the response is
         * dropped with no view call, not even hideProgress. Otherwise progress is hidden and data,
         * position and model.newPosition go to the card's show method.
         */
        private fun WelleNiaPresenter<*>.onActionCarouselLoaded(model: ActionCarouselBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            // A null data takes the run branch, which marks the card at position as failed instead
            // of drawing it.
            data?.let { data1 ->
                mvpView.showActionCarousel(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        /**
         * Every *Error handler follows this pattern. It shows the error card first, then returns
         * if detached, else saves query, cache key and position under the card's type for
         * retryApi.
         */
        private fun WelleNiaPresenter<*>.onActionCarouselError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            // POSITION is written as an int to match the getInt read in retryApi; QUERY and
            // CACHE_KEY match its getString reads.
            bundle.putInt("POSITION", position)
            // The type passed here is the key retryApi switches on. A type it does not
            // list makes the retry a no-op.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.ACTION_CAROUSEL.type)
        }
        
        /**
         * Draws the onboarding progress card via showOnboardingProgress when the
         * OnboardingProcessModel carries data.
         */
        private fun WelleNiaPresenter<*>.onOnboardingProgressLoaded(model: OnboardingProcessModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showOnboardingProgress(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        /**
         * The error card above the attach check is shown even for a detached view; progress is
         * hidden only after that check.
         */
        private fun WelleNiaPresenter<*>.onOnboardingProgressError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // error as? RetrofitException yields null for any other Throwable, so handleError then
            // receives null with the bundle. ONBOARDING_PROGESS is the constant retryApi compares
            // against.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.ONBOARDING_PROGESS.type)
        }

        /**
         * Banner carousel results arrive as a ContentCarouselBaseResponseModel and are drawn by
         * showBannerCarousel.
         */
        private fun WelleNiaPresenter<*>.onBannerCarouselLoaded(model: ContentCarouselBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showBannerCarousel(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onBannerCarouselError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // BANNER_CAROUSEL sends the retry back through fetchBannerCarousel.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.BANNER_CAROUSEL.type)
        }

        /**
         * The purchase course design card is drawn by showPurchaseCourse from
         * PurchaseCourseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onPurchaseCourseLoaded(model: PurchaseCourseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showPurchaseCourse(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onPurchaseCourseError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // PURCHASE_COURSE_DESIGN_CARD is the key retryApi maps to fetchPurchaseCourseDesign.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.PURCHASE_COURSE_DESIGN_CARD.type)
        }

        /**
         * Continue learning data from a ContinueBaseResponseModel goes to showContinueLearning.
         */
        private fun WelleNiaPresenter<*>.onContinueLearningLoaded(model: ContinueBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showContinueLearning(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onContinueLearningError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // CONTINUE routes the retry to fetchContinueLearning.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.CONTINUE.type)
        }

        /**
         * Carousel events are drawn by showCarouselEvents from CarouselEventsBaseResponseModel
         * data.
         */
        private fun WelleNiaPresenter<*>.onCarouselEventsLoaded(model: CarouselEventsBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCarouselEvents(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCarouselEventsError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // CAROUSEL_EVENTS sends the retry back to fetchCarouselEvents.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.CAROUSEL_EVENTS.type)
        }

        /**
         * Serves fetchSimpleCtaHeading; its ShareCardBaseResponseModel data is drawn by
         * showSimpleCtaShare.
         */
        private fun WelleNiaPresenter<*>.onSimpleCtaShareLoaded(model: ShareCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showSimpleCtaShare(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onSimpleCtaError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // Keyed SIMPLE_CTA_HEADING, so a retry calls fetchSimpleCtaHeading and not
            // fetchShareCard, even though both use the same response model.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.SIMPLE_CTA_HEADING.type)
        }

        /**
         * The games listing is drawn by showGames from GamesCardResposeModel data.
         */
        private fun WelleNiaPresenter<*>.onGamesLoaded(model: GamesCardResposeModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showGames(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onGamesError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // GAMES_LISTING routes the retry to fetchGames.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.GAMES_LISTING.type)
        }

        /**
         * The listing without filter is drawn by showListingWithoutFilter from
         * ListingWithoutFilterBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onListingWithoutFilterLoaded(model: ListingWithoutFilterBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showListingWithoutFilter(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onListingWithoutFilterError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // LISTING_WITHOUT_FILTER_SORT maps back to fetchListingWithoutFilter.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.LISTING_WITHOUT_FILTER_SORT.type)
        }

        /**
         * Both carousel-with-text handlers call showCarouselCardsWithText. The call passes no
         * variant marker, only data, position and newPosition.
         */
        private fun WelleNiaPresenter<*>.onCarouselCardsWithText3Loaded(model: CarouselCardsWithTextBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCarouselCardsWithText(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCarouselCardsWithText3Error(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // Keyed CAROUSEL_CARDS_WITH_TEXT_3, so the retry returns to
            // fetchCarouselCardsWithText3.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.CAROUSEL_CARDS_WITH_TEXT_3.type)
        }

        /**
         * Same body as the variant 3 Loaded handler; the variants differ only in their error keys.
         */
        private fun WelleNiaPresenter<*>.onCarouselCardsWithText1Loaded(model: CarouselCardsWithTextBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCarouselCardsWithText(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCarouselCardsWithText1Error(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // CAROUSEL_CARDS_WITH_TEXT_1 sends retries to fetchCarouselCardsWithText1.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.CAROUSEL_CARDS_WITH_TEXT_1.type)
        }

        /**
         * The star feedback card is drawn by showFeedbackStar from FeedbackBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onFeedbackStarLoaded(model: FeedbackBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showFeedbackStar(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onFeedbackStarError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // FEEDBACK_STAR maps to fetchFeedbackStar in retryApi.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.FEEDBACK_STAR.type)
        }

        /**
         * The EzCredit card is drawn by showEzCredit from EzCredCardResposeModel data.
         */
        private fun WelleNiaPresenter<*>.onEzCreditLoaded(model: EzCredCardResposeModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showEzCredit(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onEzCreditError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // EZ_CREDIT maps back to fetchEzCredit.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.EZ_CREDIT.type)
        }

        /**
         * The share card is drawn by showShareCard from ShareCardBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onShareCardLoaded(model: ShareCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showShareCard(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onShareCardError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // SHARE is distinct from SHARE_APP_NEW and SIMPLE_CTA_HEADING, which use the same
            // response model but retry through their own fetch methods.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.SHARE.type)
        }

        /**
         * The course image carousel with description is drawn by showCourseImageDescription from
         * CarouselFeaturedCardBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onCourseImageDescriptionLoaded(model: CarouselFeaturedCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCourseImageDescription(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCourseImageDescriptionError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG routes to fetchCourseImageCarouselDescription.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type)
        }

        /**
         * The text list is drawn by showTextList from TextListBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onTextListLoaded(model: TextListBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showTextList(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onTextListError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // TEXT_LIST maps to fetchTextList.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.TEXT_LIST.type)
        }

        /**
         * The content rating card is drawn by showFeedbackContentRating from
         * CourseFeedbackBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onFeedbackContentRatingLoaded(model: CourseFeedbackBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showFeedbackContentRating(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onFeedbackContentRatingError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // FEEDBACK_CONTENT_RATING routes to fetchFeedbackContentRating.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.FEEDBACK_CONTENT_RATING.type)
        }

        /**
         * Upcoming live classes are drawn by showUpcomingLiveClasses from
         * LiveClassesNewResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onUpcomingLiveClassesLoaded(model: LiveClassesNewResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showUpcomingLiveClasses(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onUpcomingLiveClassesError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // UPCOMING_LIVE_CLASSES maps to fetchUpcomingLiveClasses, not fetchLiveClasses.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.UPCOMING_LIVE_CLASSES.type)
        }

        /**
         * The payment carousel is drawn by showPaymentCarousel from
         * PaymentCarouselBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onPaymentCarouselLoaded(model: PaymentCarouselBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showPaymentCarousel(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onPaymentCarouselError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // PAYMENT_CAROUSEL_CARDS routes to fetchPaymentCarousel.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.PAYMENT_CAROUSEL_CARDS.type)
        }

        /**
         * Stats tiles are drawn by showStatsTiles from StatsTilesResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onStatsTilesLoaded(model: StatsTilesResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showStatsTiles(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onStatsTilesError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // STATS_TILES_CARD maps to fetchStatsTiles.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.STATS_TILES_CARD.type)
        }

        /**
         * Listing videos arrive as a KycVideoCardResposeModel and are drawn by showListingVideos.
         */
        private fun WelleNiaPresenter<*>.onListingVideosLoaded(model: KycVideoCardResposeModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showListingVideos(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onListingVideosError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // LISTING_VIDEOS maps to fetchListingVideos.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.LISTING_VIDEOS.type)
        }

        /**
         * The new share app card is drawn by showShareAppNew from ShareCardBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onShareAppNewLoaded(model: ShareCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showShareAppNew(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onShareAppNewError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // SHARE_APP_NEW routes to fetchShareAppNew.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.SHARE_APP_NEW.type)
        }

        /**
         * The stats card is drawn by showStatsCard from StatsCardBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onStatsCardLoaded(model: StatsCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showStatsCard(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onStatsCardError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // STATS maps to fetchStatsCard, separate from the STATS_TILES_CARD path.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.STATS.type)
        }

        /**
         * The new course image carousel is drawn by showCarouselCardNew from
         * CarouselCardNewResponse data.
         */
        private fun WelleNiaPresenter<*>.onCarouselCardNewLoaded(model: CarouselCardNewResponse, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCarouselCardNew(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCarouselCardNewError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // COURSE_IMAGE_CAROUSEL_NEW routes to fetchCourseImageCarouselNew.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.COURSE_IMAGE_CAROUSEL_NEW.type)
        }

        /**
         * The web view card is drawn by showWebView from WebViewBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onWebViewLoaded(model: WebViewBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showWebView(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onWebViewError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // WEB_VIEW maps to fetchWebView.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.WEB_VIEW.type)
        }

        /**
         * Live classes are drawn by showLiveClasses from LiveClassesMainResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onLiveClassesLoaded(model: LiveClassesMainResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showLiveClasses(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onLiveClassesError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // LIVE maps to fetchLiveClasses.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.LIVE.type)
        }

        /**
         * The info card is drawn by showInfo from InfoBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onInfoLoaded(model: InfoBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showInfo(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onInfoError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // INFO_1 maps to fetchInfo.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.INFO_1.type)
        }

        /**
         * The course listing is drawn by showCourseListing from CourseListingCardBaseResponseModel
         * data.
         */
        private fun WelleNiaPresenter<*>.onCourseListingLoaded(model: CourseListingCardBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showCourseListing(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onCourseListingError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // COURSE_LISTING_FILTER_SORT_1 routes to fetchCourseListing.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.COURSE_LISTING_FILTER_SORT_1.type)
        }

        /**
         * The inline video list is drawn by showInlineVideo from InlineVideoResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onInlineVideoLoaded(model: InlineVideoResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showInlineVideo(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onInlineVideoError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // JW_INLINE_LIST maps to fetchInlineVideo.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.JW_INLINE_LIST.type)
        }

        /**
         * Focus content is drawn by showFocusContent from FocusContentBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onFocusContentLoaded(model: FocusContentBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showFocusContent(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onFocusContentError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // FOCUS_CONTENT maps to fetchFocusContent.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.FOCUS_CONTENT.type)
        }

        /**
         * The fixed card is drawn by showFixedCard from FixedBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onFixedCardLoaded(model: FixedBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showFixedCard(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onFixedCardError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // FIXED maps to fetchFixedCard.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.FIXED.type)
        }

        /**
         * Staggered text is drawn by showStaggeredText from StaggeredTextBaseResponseModel data.
         */
        private fun WelleNiaPresenter<*>.onStaggeredTextLoaded(model: StaggeredTextBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showStaggeredText(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onStaggeredTextError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // STAGGERED_TEXT maps to fetchStaggeredText.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.STAGGERED_TEXT.type)
        }

        /**
         * The empty resource card is drawn by showEmptyResource; as in every card handler, a null
         * data gives an error card instead.
         */
        private fun WelleNiaPresenter<*>.onEmptyResourceLoaded(model: EmptyResourceBaseResponseModel, position: Int) {
            if (!isViewAttached) return
            mvpView.hideProgress()
            val data = model.data
            data?.let { data1 ->
                mvpView.showEmptyResource(data1, position, model.newPosition)
            } ?: run {
                mvpView.showErrorCard(position)
            }
        }

        private fun WelleNiaPresenter<*>.onEmptyResourceError(error: Throwable, position: Int, query: String?, cacheKey: String?) {
            mvpView.showErrorCard(position)
            if (!isViewAttached) return
            mvpView.hideProgress()
            val bundle = Bundle()
            bundle.putString("QUERY", query)
            bundle.putString("CACHE_KEY", cacheKey)
            bundle.putInt("POSITION", position)
            // EMPTY_RESOURCE maps to fetchEmptyResourceCard, completing the pairing between error
            // handlers and retryApi branches.
            handleError(error as? RetrofitException, bundle, AppConstants.WelleNia.EMPTY_RESOURCE.type)
        }
    }
}
