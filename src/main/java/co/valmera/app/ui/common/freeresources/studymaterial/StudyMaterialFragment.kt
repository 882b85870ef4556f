/*
 * Lists a folder through StudyMaterialViewModel. onViewCreated injects, passes the arguments to
 * the view model and wires the observers, and fetch asks for a page using the tag, search and sort
 * fields. The folder observer adds to rows and to the adapter together, so one list position
 * indexes both, and open and edit rely on this. Add and delete successes reload from the first
 * page, while a rename patches one label in place.
 */
package co.valmera.app.ui.common.freeresources.studymaterial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.Resource
import app.content.list.AttachmentDownloadListener
import app.utils.rx.SchedulerProvider
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.studymaterial.StudyMaterialViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * A folder of study material (arguments PARAM_FOLDER_ID, PARAM_RESOURCE_TYPE, PARAM_BATCH_ID and
 * PARAM_BATCH_CODE): its folders, then its files, 20 rows a page, filtered by tag ids and search
 * and sorted. A folder row opens that folder; a file row downloads the file. The batch's owner, or
 * a co-owning tutor allowed to (PARAM_BATCH, PARAM_COOWNER_SETTINGS), also adds, renames and
 * deletes (long press) and sets the batch's study-material link.
 */
class StudyMaterialFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private lateinit var viewModel: StudyMaterialViewModel
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Folder rows are NameId and file rows are Attachment; each page adds its folders before its
     * files, so after a second page a folder can sit below files.
     */
    private val rows = ArrayList<Any>()
    /**
     * Holds running downloads; onDestroyView clears it so no download result is delivered once the
     * view is gone.
     */
    private val downloads = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_study_material, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a BaseActivity for its activityComponent and observe, or this cast
        // fails.
        val activity = requireActivity() as BaseActivity
        activity.activityComponent.injectStudyMaterialFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[StudyMaterialViewModel::class.java]
        activity.observe(viewModel.base)
        // Without arguments, each id below reads as 0 and the batch code as null.
        val args = arguments ?: Bundle()
        viewModel.setFolderId(args.getInt("PARAM_FOLDER_ID"))
        viewModel.setResourceType(args.getInt("PARAM_RESOURCE_TYPE"))
        viewModel.setBatchId(args.getInt("PARAM_BATCH_ID"))
        val batchCode = args.getString("PARAM_BATCH_CODE")
        // Computed once; it decides both whether the edit bar shows and whether a long press opens
        // edit.
        val canEdit = viewModel.hasStudyMaterialPermission(args.getSerializable("PARAM_BATCH") as BatchList?,
            args.getSerializable("PARAM_COOWNER_SETTINGS") as BatchCoownerSettings?)
        view.findViewById<View>(R.id.ll_edit).visibility = if (canEdit) View.VISIBLE else View.GONE
        val message = view.findViewById<TextView>(R.id.tv_message)
        val more = view.findViewById<View>(R.id.btn_more)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        val list = view.findViewById<ListView>(R.id.lv_items)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> open(rows[position]) }
        // Returning true consumes the long press, so the item click does not also fire.
        if (canEdit) list.setOnItemLongClickListener { _, _, position, _ -> edit(position); true }

        viewModel.getTags().observe(viewLifecycleOwner) {
            // Each tag shows as its id then its name, joined with commas: tags 3 Physics and 7
            // Maths read "3 Physics, 7 Maths".
            view.findViewById<TextView>(R.id.tv_tags).text = it.data?.list?.joinToString { tag -> "${tag.id} ${tag.name}" }
        }
        viewModel.getFolders().observe(viewLifecycleOwner) {
            // The pair holds the page and, second, whether to clear first; a resource without data
            // is ignored.
            val page = it.data ?: return@observe
            if (page.second) { rows.clear(); adapter.clear() }
            page.first?.folders?.forEach { folder -> rows.add(folder); adapter.add(getString(R.string.folder_row, folder.name)) }
            page.first?.attachments?.forEach { file -> rows.add(file); adapter.add(file.fileName) }
            more.visibility = if (viewModel.getHasNextPage()) View.VISIBLE else View.GONE
        }
        for (result in listOf<LiveData<out Resource<*>>>(viewModel.getAddAttachmentResult(),
                viewModel.getDeleteAttachmentResult(), viewModel.getDeleteFolderResult()))
            // Any of these three succeeding reloads the list from the first page with the current
            // filters.
            result.observe(viewLifecycleOwner) { if (it.status == Resource.Status.SUCCESS) fetch(true) }
        viewModel.getRenameResult().observe(viewLifecycleOwner) {
            // Only the label at the returned position is replaced; rows keeps its Attachment, so
            // that position still maps to the same model.
            val renamed = it.data ?: return@observe
            message.text = renamed.message
            adapter.remove(adapter.getItem(renamed.position))
            adapter.insert(renamed.name, renamed.position)
        }
        viewModel.getStudyMaterialUrlResult().observe(viewLifecycleOwner) { message.text = it.data?.first }

        // Apply restarts paging with the current filters; more appends the next page.
        view.findViewById<View>(R.id.btn_apply).setOnClickListener { fetch(true) }
        more.setOnClickListener { fetch(false) }
        view.findViewById<View>(R.id.btn_add_attachment).setOnClickListener {
            val url = view.findViewById<EditText>(R.id.et_attachment_url).text.toString()
            // The name is the text after the URL's last slash: ".../notes.pdf" gives "notes.pdf",
            // "pdf", "notes" and the URL, while a name without a dot gets no extension.
            val name = url.substringAfterLast('/')
            viewModel.addAttachments(arrayListOf(Attachment(name, name.substringAfterLast('.', ""), name.substringBeforeLast('.'), url)))
        }
        view.findViewById<View>(R.id.btn_post_url).setOnClickListener {
            viewModel.postStudyMaterial(batchCode, view.findViewById<EditText>(R.id.et_study_material_url).text.toString(), false)
        }
        viewModel.getTagsList(batchCode)
        fetch(true)
    }

    /**
     * Reads the filters at call time; true restarts paging and false asks for the next page. The
     * sort spinner must have a String selected, or the cast throws.
     */
    private fun fetch(toClear: Boolean) {
        val view = requireView()
        viewModel.fetchFolders(toClear, view.findViewById<EditText>(R.id.et_tags).text.toString(),
            view.findViewById<EditText>(R.id.et_search).text.toString(),
            view.findViewById<Spinner>(R.id.sp_sort).selectedItem as String)
    }

    private fun open(row: Any) {
        // A folder opens a new FolderDetailActivity with the same arguments, only PARAM_FOLDER_ID
        // replaced, so the batch and permission arguments carry into nested folders.
        if (row is NameId) {
            startActivity(Intent(requireContext(), FolderDetailActivity::class.java)
                .putExtras(arguments ?: Bundle()).putExtra("PARAM_FOLDER_ID", row.id))
            return
        }
        val attachment = row as Attachment
        val listener = AttachmentDownloadListener(requireContext(), attachment)
        // Saved in the cache directory under its file name, so a later download of the same name
        // overwrites it.
        val file = File(requireContext().cacheDir, attachment.fileName)
        downloads.add(Single.fromCallable {
            OkHttpClient().newCall(Request.Builder().url(attachment.url).build()).execute().use {
                // A non-2xx response becomes an IOException with the HTTP message and reaches
                // onDownloadFailed.
                if (!it.isSuccessful) throw IOException(it.message)
                file.writeBytes(it.body!!.bytes())
            }
            file.path
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ listener.onDownloadSuccess(it) }, { listener.onDownloadFailed(it.message ?: "") }))
    }

    private fun edit(position: Int) {
        val row = rows[position]
        // Folders offer only delete; files offer rename at index 0 and delete at index 1.
        if (row is NameId) {
            AlertDialog.Builder(requireContext()).setItems(arrayOf(getString(R.string.study_material_delete))) { _, _ ->
                viewModel.deleteFolder(row.id)
            }.show()
            return
        }
        val attachment = row as Attachment
        AlertDialog.Builder(requireContext()).setItems(arrayOf(getString(R.string.study_material_rename),
            getString(R.string.study_material_delete))) { _, which ->
            if (which == 1) viewModel.deleteAttachment(attachment)
            else {
                // Prefilled with the current name; the position goes along so the rename observer
                // can replace that label.
                val name = EditText(requireContext())
                name.setText(attachment.fileName)
                AlertDialog.Builder(requireContext()).setView(name).setPositiveButton(R.string.study_material_rename) { _, _ ->
                    viewModel.renameAttachment(attachment.id, name.text.toString(), position)
                }.show()
            }
        }.show()
    }

    override fun onDestroyView() {
        downloads.clear()
        super.onDestroyView()
    }
}
