package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment

/** One folder of study material: StudyMaterialFragment, with the intent's extras as its arguments. */
class FolderDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on a fresh start; after a restore the fragment manager brings the fragment
        // back, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StudyMaterialFragment().apply { arguments = intent.extras })
            .commitNow()
    }
}
