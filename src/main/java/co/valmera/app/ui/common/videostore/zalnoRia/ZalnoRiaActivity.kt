/*
 * Declares an activity with no members of its own, relying wholly on BaseActivity.
 */
package co.valmera.app.ui.common.videostore.zalnoRia

import co.valmera.app.ui.base.BaseActivity

class ZalnoRiaActivity : BaseActivity()
