/*
 * Binds the continue-info layout's three views by id at construction. inflate forwards parent and
 * attach to LayoutInflater, so with attach false the view gets the container's layout params
 * without being added to it.
 */
package com.draleren.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.draleren.app.R

/** View binding for layout/fragment_continue_info.xml, written by hand in the generated classes' shape. */
class FragmentContinueInfoBinding(val root: View) {
    val explanationText: TextView = root.findViewById(R.id.explanationText)
    val pauseDurationText: TextView = root.findViewById(R.id.pauseDurationText)
    val seekBar: SeekBar = root.findViewById(R.id.seekBar)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentContinueInfoBinding(inflater.inflate(R.layout.fragment_continue_info, parent, attach))
    }
}
