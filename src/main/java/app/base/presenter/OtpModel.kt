/*
 * An empty view model that the injection graph can construct.
 */
package app.base.presenter

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OtpModel @Inject constructor() : ViewModel()
