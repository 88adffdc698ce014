/*
 * Base for fragments that share the host activity's MainViewModel, forward analytics events to the
 * hosting BaseActivity and open the app's private SharedPreferences once their view is created.
 */
package com.draleren.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.draleren.app.util.MainViewModel

abstract class BaseFragment : Fragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var sharedPref: SharedPreferences
    val viewModel: MainViewModel by activityViewModels()

    fun logEvent(eventName: String, bundle: Bundle?) {
        // The host must be a BaseActivity, or this cast throws.
        val activity = requireActivity() as BaseActivity
        activity.logEvent(eventName, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = requireActivity().getSharedPreferences(
            getString(R.string.shared_preferences),
            Context.MODE_PRIVATE
        )
    }
}
