/*
 * Binds five views of the settings layout by id at construction; because each field is non-null, a
 * missing id throws then.
 */
package com.draleren.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.draleren.app.R

/** View binding for layout/fragment_settings.xml, written by hand in the generated classes' shape. */
class FragmentSettingsBinding(val root: View) {
    val textSwitch: SwitchCompat = root.findViewById(R.id.textSwitch)
    val ivFlagIcon: ImageView = root.findViewById(R.id.ivFlagIcon)
    val ivShareBtn: ImageView = root.findViewById(R.id.ivShareBtn)
    val ivRateBtn: ImageView = root.findViewById(R.id.ivRateBtn)
    val authorNoteHolder: View = root.findViewById(R.id.authorNoteHolder)

    companion object {
        // With attach true, LayoutInflater adds the view to parent and returns parent, so root
        // would be the container rather than the layout's own root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentSettingsBinding(inflater.inflate(R.layout.fragment_settings, parent, attach))
    }
}
