/*
 * Collects a folder name and ticked tags, then asks FolderViewModel to add or edit a folder of the
 * kind the intent names. Tags load through getTags at the end of onCreate and fill a
 * multiple-choice list. All four save LiveData share one observer that writes the result text. The
 * intent extras are copied into the view model only when save is clicked, just before the request
 * starts.
 */
package app.ui.folder

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.Resource
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * Adds a folder under PARAM_PARENT_FOLDER_ID, or edits the folder PARAM_FOLDER_ID, with the tags
 * ticked in the list: a study folder (PARAM_BATCH_ID for a batch's free resources), a batch's video
 * folder (PARAM_FOLDER_KIND "batch_videos", PARAM_BATCH_CODE) or a free video folder ("free_videos").
 */
class FolderActivity : BaseActivity() {

    private lateinit var viewModel: FolderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder)
        activityComponent.injectFolderActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[FolderViewModel::class.java]
        observe(viewModel.base)
        val name = findViewById<EditText>(R.id.et_folder_name)
        name.setText(intent.getStringExtra("PARAM_FOLDER_NAME"))
        val tags = findViewById<ListView>(R.id.lv_tags)
        val result = findViewById<TextView>(R.id.tv_result)

        viewModel.tagsLiveData.observe(this) {
            // A resource without data returns early, leaving allTags and the shown list unchanged.
            viewModel.allTags = it.data ?: return@observe
            tags.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, viewModel.allTags.map { tag -> tag.name })
        }
        // Every save LiveData shares this observer, so the text shows whichever one answered last.
        // Statuses other than SUCCESS and ERROR change nothing.
        val shown = Observer<Resource<BaseResponseModel>> {
            if (it.status == Resource.Status.SUCCESS) result.text = getString(R.string.folder_saved, it.data?.message, viewModel.getTagsText())
            if (it.status == Resource.Status.ERROR) result.text = it.error?.message
        }
        for (saved in listOf(viewModel.addFreeStudyFolderLiveData, viewModel.batchFolderLiveData,
                viewModel.addFreeVideosLiveData, viewModel.editFolderLiveData)) saved.observe(this, shown)

        findViewById<android.view.View>(R.id.btn_save).setOnClickListener {
            viewModel.folderId = intent.getIntExtra("PARAM_FOLDER_ID", -1)
            viewModel.parentFolderId = intent.getIntExtra("PARAM_PARENT_FOLDER_ID", -1)
            viewModel.batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
            viewModel.batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
            viewModel.folderName = name.text.toString()
            // Row i of the list is tag i of allTags, because the adapter was built from allTags in
            // order. Each tag's isSelected is overwritten with the row's checked state.
            viewModel.allTags.forEachIndexed { i, tag -> tag.isSelected = tags.isItemChecked(i) }
            viewModel.selectedTags = ArrayList(viewModel.allTags.filter { it.isSelected })
            // A missing PARAM_FOLDER_ID reads as -1, which means add; any other value edits that
            // folder. A missing or unknown PARAM_FOLDER_KIND falls through to the study-folder
            // branch.
            val editing = viewModel.folderId != -1
            when (intent.getStringExtra("PARAM_FOLDER_KIND")) {
                "batch_videos" -> if (editing) viewModel.editBatchVideosFolder(true) else viewModel.addBatchVideosFolder()
                "free_videos" -> if (editing) viewModel.editFreeVideosFolder(true) else viewModel.addFreeVideosFolder()
                else -> if (editing) viewModel.editFolder(true) else viewModel.addFreeStudyFolder()
            }
        }
        viewModel.getTags()
    }
}
