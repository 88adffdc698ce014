/*
 * Shows a bottom sheet whose single text view renders the author_text string resource as HTML,
 * holding its view binding only between onCreateView and onDestroyView.
 */
package com.draleren.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draleren.app.R
import com.draleren.app.databinding.FragmentAuthorsNoteBinding

class AuthorNote: BottomSheetDialogFragment() {

    private var _binding: FragmentAuthorsNoteBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * use it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthorsNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.explanationText.text = HtmlCompat.fromHtml(getString(R.string.author_text),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself may live on.
        _binding = null
    }
}
