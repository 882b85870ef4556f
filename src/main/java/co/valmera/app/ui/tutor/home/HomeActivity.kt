/*
 * Builds the home screen from two sources. WelleNiaPresenter delivers the card list into cards,
 * and each card is then fetched on its own. Each result lands through showCard or showErrorCard,
 * which keep cards and failedCards in step with HomeCardsAdapter by position. HomeViewModel
 * fetches user details first. Once the organisation arrives, it runs the update check, tabs,
 * feedback, survey, sharing and sync steps, and each LiveData result is written into a TextView.
 */
package co.valmera.app.ui.tutor.home

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.presenter.Resource
import app.ui.main.home.HomeViewModel
import app.util.misc.isYesStatus
import app.wellenia.presenter.WelleNiaPresenter
import app.wellenia.presenter.WelleNiaView
import co.alicia.jiiut.R
import co.valmera.app.data.model.wellenia.cards.CardResponse
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The home screen: the feed of cards (WelleNiaPresenter), each card filled by its own fetch, and
 * the home session (HomeViewModel): the user and organisation, then the organisation's checks and
 * prompts. An intent may carry a batch code to look up (EXTRA_BATCH_CODE) and a status to send
 * (EXTRA_STATUS).
 */
class HomeActivity : BaseActivity(), WelleNiaView {

    @Inject
    lateinit var presenter: WelleNiaPresenter<WelleNiaView>

    lateinit var viewModel: HomeViewModel
    private val cards = ArrayList<WelleNiaModel>()
    private val failedCards = HashSet<Int>()
    private lateinit var cardsAdapter: HomeCardsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        activityComponent.injectHomeActivity(this)
        // The adapter holds the same cards list and failedCards set that this activity changes, so
        // every change must be followed by a notify call.
        cardsAdapter = HomeCardsAdapter(this, cards, failedCards)
        val list = findViewById<RecyclerView>(R.id.rv_home_cards)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = cardsAdapter
        // The presenter is attached before its first fetch so that its results have a view to
        // reach; onDestroy detaches it.
        presenter.onAttach(this)
        presenter.fetchHomeCards(getString(R.string.home_cards_query))
        presenter.fetchSafetyNetConfig(getString(R.string.safety_net_query), getString(R.string.safety_net_cache_key))

        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        observe(viewModel.base)
        observeSession()
        viewModel.fetchUserDetails()
        intent.getStringExtra(EXTRA_BATCH_CODE)?.let {
            viewModel.fetchBatchCode(it)
            // A batch code extra starts both the code lookup and the detail fetch for that same
            // code.
            viewModel.fetchBatchDetail(it)
        }
        intent.getStringExtra(EXTRA_STATUS)?.let { viewModel.updateStatus(it) }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun observeSession() {
        viewModel.getUserDetails().observe(this) { text(R.id.tv_user_name, it.data?.user?.name) }
        viewModel.getOrgDetailsResponse().observe(this) { result ->
            if (result.status == Resource.Status.ERROR) text(R.id.tv_org_name, result.error?.message)
            // Without organisation details nothing below runs; an error result has already written
            // its message.
            val org = result.data?.orgDetailsData?.organizationDetails ?: return@observe
            text(R.id.tv_org_name, org.name)
            // The installed version name is sent with the organisation code for the force-update
            // check.
            viewModel.checkForceUpdate(org.orgCode, packageManager.getPackageInfo(packageName, 0).versionName)
            viewModel.fetchBottomTabs()
            viewModel.fetchCustomerFeedback(org.orgCode)
            viewModel.fetchSurveyHash(org.orgCode)
            viewModel.checkAppSharingData(org)
            viewModel.syncSubscriberData()
        }
        viewModel.getToolbarItemsData().observe(this) { text(R.id.tv_toolbar_items, it.data?.joinToString { item -> item.name }) }
        viewModel.getCategorySelection().observe(this) { text(R.id.tv_category_selection, getString(R.string.choose_category)) }
        // The update message shows only when its status is a yes status; otherwise the field is
        // cleared.
        viewModel.getForceUpdate().observe(this) { text(R.id.tv_force_update, it.data?.takeIf { update -> update.status.isYesStatus() }?.message) }
        viewModel.getBottomTabsResponse().observe(this) { text(R.id.tv_bottom_tabs, it.data?.tabs?.joinToString { tab -> tab.name }) }
        viewModel.getCustomerFeedbackResponse().observe(this) {
            text(R.id.tv_customer_feedback, it.data?.customerFeedbackModel?.run { question + "\n" + options.joinToString(" / ") })
        }
        viewModel.getSurveyHash().observe(this) { text(R.id.tv_survey, getString(R.string.survey_hash, it)) }
        viewModel.getDeeplink().observe(this) { viewModel.handleDeeplink(it) }
        viewModel.getAppSharingData().observe(this) { text(R.id.tv_app_sharing, it.data?.text) }
        viewModel.getBatchCodeResponse().observe(this) { text(R.id.tv_batch_code, resultText(it)) }
        viewModel.getBatchDetailResponse().observe(this) { text(R.id.tv_batch_detail, resultText(it)) }
    }

    /**
     * An error result shows its error's message; any other status shows its data.
     */
    private fun resultText(result: Resource<String>) = if (result.status == Resource.Status.ERROR) result.error?.message else result.data

    /**
     * A null text clears the view.
     */
    private fun text(id: Int, text: CharSequence?) {
        findViewById<TextView>(id).text = text
    }

    override fun showHomeCards(cards: List<WelleNiaModel>?) {
        // Cards are appended, not replaced; clearHomeCards is what empties the list. A null list
        // adds nothing.
        this.cards.addAll(cards.orEmpty())
        cardsAdapter.notifyDataSetChanged()
        // Each card is fetched by its type through the presenter's dispatch, the one that also
        // re-sends a failed card's fetch.
        this.cards.forEachIndexed { position, card ->
            val request = Bundle()
            request.putString("QUERY", card.query)
            // POSITION is the card's index in cards, the same index that showCard and
            // showErrorCard update.
            request.putInt("POSITION", position)
            request.putString("CACHE_KEY", card.cacheKey)
            presenter.retryApi(request, card.type)
        }
    }

    override fun clearHomeCards() {
        cards.clear()
        failedCards.clear()
        cardsAdapter.notifyDataSetChanged()
    }

    override fun showErrorCard(position: Int) {
        // Marking the position makes the adapter draw that row as its error card.
        failedCards.add(position)
        cardsAdapter.notifyItemChanged(position)
    }

    override fun hideProgress() = hideLoading()

    override fun showCard(data: Any, position: Int, newPosition: Int?) {
        // The fetched data is wrapped in a new CardResponse, which replaces any earlier one for
        // the card.
        cards[position].data = CardResponse<Any>().also {
            it.data = data
            it.newPosition = newPosition
        }
        // A success clears an earlier failure at the same position, so a retried card leaves its
        // error state.
        failedCards.remove(position)
        cardsAdapter.notifyItemChanged(position)
    }

    companion object {
        const val EXTRA_BATCH_CODE = "batch_code"
        const val EXTRA_STATUS = "status"
    }
}
