package com.draleren.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draleren.app.R

/** View binding for layout/fragment_wudhu.xml, written by hand in the generated classes' shape. */
class FragmentWudhuBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // parent is used for layout params only when attach is false; true adds the root to parent
        // immediately.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentWudhuBinding(inflater.inflate(R.layout.fragment_wudhu, parent, attach))
    }
}
