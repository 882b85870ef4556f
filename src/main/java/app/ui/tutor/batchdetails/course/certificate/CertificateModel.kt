package app.ui.tutor.batchdetails.course.certificate

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CertificateModel @Inject constructor() : ViewModel()
