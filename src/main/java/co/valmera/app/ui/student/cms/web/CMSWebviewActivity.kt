/*
 * A final activity with no members of its own; BaseActivity supplies all its behaviour.
 */
package co.valmera.app.ui.student.cms.web

import co.valmera.app.ui.base.BaseActivity

class CMSWebviewActivity : BaseActivity()
