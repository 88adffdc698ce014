/*
 * Holds typed references to the prayer activity's views, each looked up by id once, when the
 * binding is constructed. Every field has a non-null Kotlin type, so an id missing from the
 * inflated layout fails with an exception at construction rather than at first use. Callers reach
 * the views through these fields and show root themselves.
 */
package com.draleren.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.draleren.app.R
import com.draleren.app.util.ScrollLockRecyclerView

/** View binding for layout/activity_prayer.xml, written by hand in the generated classes' shape. */
class ActivityPrayerBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val subTitle: TextView = root.findViewById(R.id.subTitle)
    val mainList: ScrollLockRecyclerView = root.findViewById(R.id.mainList)
    val mediaPlayerView: View = root.findViewById(R.id.mediaPlayerView)
    val infoIcon: ImageView = root.findViewById(R.id.infoIcon)
    val continueText: TextView = root.findViewById(R.id.continueText)
    val continueSwitch: SwitchCompat = root.findViewById(R.id.continueSwitch)
    val mediaPlayerHolder: ViewGroup = root.findViewById(R.id.mediaPlayerHolder)
    val mediaPlayerComponent: View = root.findViewById(R.id.mediaPlayerComponent)
    val seekBar: SeekBar = root.findViewById(R.id.seekBar)
    val startTime: TextView = root.findViewById(R.id.startTime)
    val endTime: TextView = root.findViewById(R.id.endTime)
    val backwardButton: ImageView = root.findViewById(R.id.backwardButton)
    val playPauseButton: ImageView = root.findViewById(R.id.playPauseButton)
    val forwardButton: ImageView = root.findViewById(R.id.forwardButton)
    val transitionShaderView: View = root.findViewById(R.id.transitionShaderView)
    val transitionComponent: View = root.findViewById(R.id.transitionComponent)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val progressText: TextView = root.findViewById(R.id.progressText)

    companion object {
        // Inflating with a null parent means the root element's layout_ attributes have no parent
        // to resolve against until root is added to a container.
        fun inflate(inflater: LayoutInflater) =
            ActivityPrayerBinding(inflater.inflate(R.layout.activity_prayer, null, false))
    }
}
