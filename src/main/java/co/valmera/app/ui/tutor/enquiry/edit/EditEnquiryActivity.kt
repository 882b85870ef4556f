/*
 * A final activity with no members of its own; BaseActivity supplies all its behaviour.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import co.valmera.app.ui.base.BaseActivity

class EditEnquiryActivity : BaseActivity()
