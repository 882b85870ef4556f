package co.valmera.app.ui.common.aboutus

import co.valmera.app.ui.base.BaseActivity

/**
 * Declares no members of its own; all behaviour comes from BaseActivity.
 */
class CommonWebViewActivity : BaseActivity()
