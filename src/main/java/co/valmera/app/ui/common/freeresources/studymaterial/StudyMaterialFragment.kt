package co.valmera.app.ui.common.freeresources.studymaterial

import androidx.fragment.app.Fragment

class StudyMaterialFragment : Fragment()
