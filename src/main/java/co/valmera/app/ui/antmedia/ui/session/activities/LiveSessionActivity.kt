package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.ui.base.BaseActivity

class LiveSessionActivity : BaseActivity()
