package com.draleren.app.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State the older View-based screens share through their activity (no Hilt). */
class MainViewModel : ViewModel() {
    /** Set by SettingsFragment's big-letters switch, read by WudhuFragment. */
    val bigLetters = MutableLiveData<Event<Boolean>>()
}
