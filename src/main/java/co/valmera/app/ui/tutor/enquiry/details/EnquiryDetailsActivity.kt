/*
 * A final activity with no members of its own; BaseActivity supplies all its behaviour.
 */
package co.valmera.app.ui.tutor.enquiry.details

import co.valmera.app.ui.base.BaseActivity

class EnquiryDetailsActivity : BaseActivity()
