package co.valmera.app.ui.common.liveClasses.courseList

import co.valmera.app.ui.base.BaseActivity

class CourseListLiveActivity : BaseActivity()
