/*
 * Fills its title field, thumbnail field and view count from the video passed in the intent, and
 * hands that video to VideoTemplateViewModel. A fresh creation counts a view before the count is
 * read, so the number shown includes this opening. Save and delete go through the view model.
 * Their results come back on templateFormResult and deleteResult: a success either updates the
 * header or closes the screen, and an error is written to tvStatus.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.Resource
import app.grow.videos.viewmodel.VideoTemplateViewModel
import app.ui.marketing.errorText
import co.alicia.jiiut.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.ui.base.BaseActivity

/**
 * One of the user's videos: each opening counts a view on the device. Its title and thumbnail
 * can be changed, and the video deleted.
 */
class GrowVideoPlayActivity : BaseActivity() {

    private lateinit var viewModel: VideoTemplateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectGrowVideoPlayActivity(this)
        setContentView(R.layout.activity_grow_video_play)
        viewModel = ViewModelProvider(this, viewModelFactory)[VideoTemplateViewModel::class.java]
        // The extra must be set to a MyVideoTemplateModel; the non-null cast throws if it is
        // missing.
        val video = intent.getSerializableExtra(EXTRA_VIDEO) as MyVideoTemplateModel
        viewModel.myVideoTemplate = video
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val etTitle = findViewById<EditText>(R.id.etTitle)
        val etThumbnail = findViewById<EditText>(R.id.etThumbnail)
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        tvTitle.text = video.title
        etTitle.setText(video.title)
        etThumbnail.setText(video.thumbnailUrl)
        // Only a first creation counts, so a recreated screen, such as after rotation, does not
        // add a second view.
        if (savedInstanceState == null) viewModel.incrementVideoCount(video.id)
        findViewById<TextView>(R.id.tvViews).text = getString(R.string.video_views, viewModel.getVideoCount(video.id))

        viewModel.templateFormResult.observe(this) {
            if (it.status == Resource.Status.SUCCESS) {
                // On success the header takes the title field's current text.
                tvTitle.text = etTitle.text
                tvStatus.setText(R.string.video_saved)
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(this)
        }
        viewModel.deleteResult.observe(this) {
            // Once the video is deleted the screen closes; the list behind it reloads in its
            // onResume.
            if (it.status == Resource.Status.SUCCESS) finish()
            else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(this)
        }
        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            viewModel.updateVideoTemplate(video.id, etTitle.text.toString(), etThumbnail.text.toString())
        }
        findViewById<TextView>(R.id.btnDelete).setOnClickListener { viewModel.deleteVideoTemplate(video.id) }
    }

    companion object {
        const val EXTRA_VIDEO = "video"
    }
}
