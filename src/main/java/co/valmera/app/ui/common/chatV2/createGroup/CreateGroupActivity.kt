/*
 * Declares no members of its own; all behaviour comes from BaseActivity.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import co.valmera.app.ui.base.BaseActivity

class CreateGroupActivity : BaseActivity()
