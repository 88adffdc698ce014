/*
 * Lists the prayers in a RecyclerView and opens PrayerActivity for the tapped row. The adapter
 * reports the clicked position, which is logged as an analytics event and then passed unchanged to
 * the activity as the "prayer" extra. Row order in MainPrayerAdapter and the activity's reading of
 * that number must therefore agree.
 */
package com.draleren.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleren.app.BaseFragment
import com.draleren.app.PrayerActivity
import com.draleren.app.adapters.MainPrayerAdapter
import com.draleren.app.databinding.FragmentPrayerBinding

class PrayerFragment : BaseFragment() {

    private var _binding: FragmentPrayerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prayerAdapter = MainPrayerAdapter().apply {
            setOnItemClickListener {
                // Positions 0 to 5 each have their own event name; any other position logs nothing
                // but still opens the activity.
                when (it) {
                    0 -> logEvent("on_prayer_preparation_click", null)
                    1 -> logEvent("on_sabah_click", null)
                    2 -> logEvent("on_podne_click", null)
                    3 -> logEvent("on_ikindija_click", null)
                    4 -> logEvent("on_aksam_click", null)
                    5 -> logEvent("on_jacija_click", null)
                }
                showPrayer(it)
            }
        }
        binding.recyclerView.apply {
            adapter = prayerAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Example: tapping the third row gives position 2, logs on_podne_click and starts
     * PrayerActivity with prayer = 2.
     */
    private fun showPrayer(prayer: Int) {
        val mIntent = Intent(requireContext(), PrayerActivity::class.java)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        mIntent.putExtra("prayer", prayer)
        startActivity(mIntent)
    }
}
