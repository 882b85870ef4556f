package co.valmera.app.ui.studymaterial

import androidx.lifecycle.MutableLiveData

/** Posts the value, so it may be called from any thread. */
fun <T> MutableLiveData<T>.p(value: T) = postValue(value)
