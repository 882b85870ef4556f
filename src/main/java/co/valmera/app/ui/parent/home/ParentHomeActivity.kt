/*
 * Declares an activity with no members of its own, relying wholly on BaseActivity.
 */
package co.valmera.app.ui.parent.home

import co.valmera.app.ui.base.BaseActivity

class ParentHomeActivity : BaseActivity()
