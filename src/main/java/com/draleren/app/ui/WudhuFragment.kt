/*
 * Shows the wudhu steps from getAbdestList in a RecyclerView with a text size that follows the
 * big-letters setting. The starting size is read from shared preferences. Later changes arrive
 * through the shared view model's bigLetters Event, which the settings switch posts.
 */
package com.draleren.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draleren.app.BaseFragment
import com.draleren.app.adapters.WudhuAdapter
import com.draleren.app.databinding.FragmentWudhuBinding
import com.draleren.app.util.Event
import com.draleren.app.util.getAbdestList

class WudhuFragment : BaseFragment(){

    private var _binding: FragmentWudhuBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWudhuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read here because a bigLetters Event already handled before this view existed yields no
        // content when observed again.
        val bigLetters = sharedPref.getBoolean("bigLetters", false)

        val wudhuAdapter = WudhuAdapter(bigLetters, getAbdestList(requireContext(), resources))

        binding.recyclerView.apply {
            adapter = wudhuAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter of a discarded view is not touched.
        viewModel.bigLetters.observe(viewLifecycleOwner, object: Observer<Event<Boolean>> {
            override fun onChanged(value: Event<Boolean>) {
                value.getContentIfNotHandled()?.let {
                    wudhuAdapter.changeTextSize(it)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
