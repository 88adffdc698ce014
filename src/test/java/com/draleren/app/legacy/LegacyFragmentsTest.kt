/*
 * Hosts the older view-based fragments inside PrayerActivity and drives them through their views
 * under Robolectric. host stores English first, launches the activity, and adds each fragment to
 * the content container with commitNow. Inside onActivity it then runs the main looper for 100 ms
 * and hands the activity to the check. Row lookups go through each fragment's RecyclerView and
 * need laid-out rows, so they come after idle. Started activities and dialogs are read back from
 * Robolectric's shadows.
 */
package com.draleren.app.legacy

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.PrayerActivity
import com.draleren.app.R
import com.draleren.app.cacheRepository
import com.draleren.app.data.domain.model.Language
import com.draleren.app.ui.AuthorNote
import com.draleren.app.ui.PrayerFragment
import com.draleren.app.ui.SettingsFragment
import com.draleren.app.ui.WudhuFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older fragments, each hosted as it would be in a BaseActivity (here PrayerActivity), in English. */
@RunWith(AndroidJUnit4::class)
class LegacyFragmentsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun host(vararg fragments: Fragment, check: (PrayerActivity) -> Unit) {
        // The language is stored before launch so the activity starts in English.
        runBlocking { app.cacheRepository.setLanguage(Language.EN) }
        ActivityScenario.launch(PrayerActivity::class.java).onActivity { activity ->
            fragments.forEach { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            idle()
            check(activity)
        }
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the tasks due in that time, so layout
     * and posted work finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun Fragment.row(position: Int) =
        requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun prayerTileOpensItsPrayer() {
        val fragment = PrayerFragment()
        host(fragment) {
            assertEquals(6, fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            fragment.row(3).performClick()
            // Clicking row 3 must start an activity whose prayer extra is 3. The -1 is only the
            // default for a missing extra, so a missing extra fails the assertion.
            assertEquals(3, shadowOf(app).nextStartedActivity.getIntExtra("prayer", -1))
        }
    }

    @Test
    fun wudhuRowExpandsAndBigLettersFromSettingsApply() {
        val wudhu = WudhuFragment()
        val settings = SettingsFragment()
        host(wudhu, settings) {
            assertEquals(9, wudhu.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            val row = wudhu.row(0)
            assertEquals("Intention", row.findViewById<TextView>(R.id.tvTitle).text)
            row.performClick()
            assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.tvDescription).visibility)
            // Both fragments live in the same activity, so flipping the settings switch must
            // change the wudhu list. idle lets the change apply before the row is read again.
            settings.requireView().findViewById<SwitchCompat>(R.id.textSwitch).performClick()
            idle()
            val size = wudhu.row(0).findViewById<TextView>(R.id.tvTitle).textSize
            // textSize is in pixels, so 18 sp is converted with scaledDensity. At scaledDensity
            // 1.0, for example, the expected size is 18 px, within 0.01.
            assertEquals(18f * app.resources.displayMetrics.scaledDensity, size, 0.01f)
        }
    }

    @Test
    fun settingsShareRateNoteAndLanguageDialog() {
        val settings = SettingsFragment()
        host(settings) { activity ->
            val view = settings.requireView()
            view.findViewById<View>(R.id.ivShareBtn).performClick()
            // The share click starts a chooser, so the shared intent is read from the chooser's
            // EXTRA_INTENT.
            val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.draleren.app"))
            view.findViewById<View>(R.id.ivRateBtn).performClick()
            assertEquals("market://details?id=com.draleren.app", shadowOf(activity).nextStartedActivity.dataString)
            view.findViewById<View>(R.id.authorNoteHolder).performClick()
            idle()
            // single() also fails if the note was added more than once.
            assertTrue(settings.childFragmentManager.fragments.single() is AuthorNote)
            view.findViewById<View>(R.id.ivFlagIcon).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The language dialog is the latest dialog shown, and its list must hold exactly three
            // entries.
            assertEquals(3, dialog.listView.adapter.count)
        }
    }
}
