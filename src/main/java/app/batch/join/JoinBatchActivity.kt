/*
 * Takes the batch code a student types, trims it and sends it to the presenter, then shows the
 * presenter's reply in the message line.
 */
package app.batch.join

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import co.alicia.jiiut.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** A student asks to join a batch by its code. */
class JoinBatchActivity : BaseActivity(), JoinBatchView {

    @Inject
    lateinit var presenter: JoinBatchPresenterImpl<JoinBatchView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_batch)
        // Must come before onAttach, since presenter is a lateinit field filled by this injection.
        activityComponent.injectJoinBatchActivity(this)
        presenter.onAttach(this)
        findViewById<TextView>(R.id.btn_join).setOnClickListener {
            presenter.joinBatch(findViewById<EditText>(R.id.et_batch_code).text.toString().trim())
        }
    }

    override fun onDestroy() {
        // Detaches before the activity is torn down so the presenter stops calling this view.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showError(message: String?) {
        // A null message shows the join-requested text instead.
        findViewById<TextView>(R.id.tv_join_message).text = message ?: getString(R.string.join_batch_requested)
    }
}
