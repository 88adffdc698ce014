/*
 * Lets the user pick the auto-play pause length in seconds with a seek bar inside a bottom sheet.
 * The stored value is read from the app's private shared preferences under "seconds" and shown
 * both in a label and on the bar. Every bar change writes the value back and logs an analytics
 * event through the hosting BaseActivity, so the host activity must be a BaseActivity or the cast
 * in the listener fails.
 */
package com.draleren.app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draleren.app.BaseActivity
import com.draleren.app.R
import com.draleren.app.databinding.FragmentContinueInfoBinding

class ContinueInfoFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentContinueInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContinueInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPref = requireActivity().getSharedPreferences(getString(R.string.shared_preferences), Context.MODE_PRIVATE)
        // Falls back to 3 seconds when nothing has been saved yet.
        val seconds = sharedPref.getInt("seconds", 3)

        binding.pauseDurationText.text = resources.getString(R.string.app_salah_auto_play_seconds, seconds.toString())

        // Set before the listener is attached below, so restoring the saved value neither rewrites
        // preferences nor logs an event.
        binding.seekBar.progress = seconds

        binding.explanationText.text = HtmlCompat.fromHtml(getString(R.string.app_salah_auto_play_message),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )


        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int,
                                           fromUser: Boolean) {
                binding.pauseDurationText.text = resources.getString(R.string.app_salah_auto_play_seconds, progress.toString())
                // Runs for each step of a drag, not only on release, and whatever fromUser is;
                // apply() saves asynchronously.
                sharedPref.edit().putInt("seconds", progress).apply()
                val bundle = Bundle()
                bundle.putInt("time", progress)
                (requireActivity() as BaseActivity).logEvent("on_change_continue_time",bundle)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
