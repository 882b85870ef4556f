/*
 * onCreate reads the VideoTemplate extra and fills in the title. It adds an EditText for each
 * template variable, with the variable's name as its hint, and watches the view model's
 * createResult to show either the new video's title or an error in tvStatus. The create button
 * copies every variable field into the view model's map and builds a TemplateForm from the
 * template's ids and the title and thumbnail fields. It then stores that form on the view model
 * and sends the request built from it.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.Resource
import app.grow.videos.viewmodel.CreateVideoTemplateViewModel
import app.ui.marketing.errorText
import co.alicia.jiiut.R
import co.valmera.app.data.model.grow.videos.TemplateForm
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.ui.base.BaseActivity

/** The form that makes a video from a template: its title, thumbnail and a field per variable. */
class CreateVideoTemplateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectCreateVideoTemplateActivity(this)
        setContentView(R.layout.activity_create_video_template)
        val viewModel = ViewModelProvider(this, viewModelFactory)[CreateVideoTemplateViewModel::class.java]
        // A missing extra makes this cast throw, because null cannot be cast to the non-null
        // VideoTemplate.
        val template = intent.getSerializableExtra(EXTRA_TEMPLATE) as VideoTemplate
        val etTitle = findViewById<EditText>(R.id.etTitle)
        val etThumbnail = findViewById<EditText>(R.id.etThumbnail)
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        val llVariables = findViewById<LinearLayout>(R.id.llVariables)
        etTitle.setText(template.title)
        // Keyed by variable name: duplicate names add two fields to the layout, but only the last
        // one stays in the map.
        val variables = template.variables.orEmpty().associateWith { name ->
            EditText(this).apply { hint = name; llVariables.addView(this) }
        }

        viewModel.createResult.observe(this) {
            // Statuses other than SUCCESS and ERROR leave the text as it was.
            if (it.status == Resource.Status.SUCCESS) tvStatus.text = getString(R.string.video_created, it.data!!.data.title)
            else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(this)
        }
        findViewById<TextView>(R.id.btnCreate).setOnClickListener {
            variables.forEach { (name, field) -> viewModel.templateVariables[name] = field.text.toString() }
            val form = TemplateForm(template.themeId, template.teamId, template.id, etTitle.text.toString(), etThumbnail.text.toString())
            viewModel.templateForm = form
            viewModel.createVideoTemplate(viewModel.buildRequest(form))
        }
    }

    companion object {
        const val EXTRA_TEMPLATE = "template"
    }
}
