package com.draleren.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draleren.app.R

/** View binding for layout/fragment_authors_note.xml, written by hand in the generated classes' shape. */
class FragmentAuthorsNoteBinding(val root: View) {
    val explanationText: TextView = root.findViewById(R.id.explanationText)

    companion object {
        // parent supplies the root's layout params. Pass attach as false when the fragment adds
        // the returned view itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAuthorsNoteBinding(inflater.inflate(R.layout.fragment_authors_note, parent, attach))
    }
}
