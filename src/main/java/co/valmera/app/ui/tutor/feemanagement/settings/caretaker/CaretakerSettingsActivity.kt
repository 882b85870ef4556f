/*
 * A final activity with no members of its own; BaseActivity supplies all its behaviour.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker

import co.valmera.app.ui.base.BaseActivity

class CaretakerSettingsActivity : BaseActivity()
