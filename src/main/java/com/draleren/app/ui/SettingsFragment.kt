/*
 * Settings screen for text size, interface language, sharing, rating and the author's note. The
 * big-letters switch is saved in shared preferences and also pushed as a one-shot Event through
 * the shared view model, so other screens such as the wudhu list can resize their text at once.
 * Language is read from and written to cacheRepository with runBlocking. Choosing a language in
 * the dialog stores it and then restarts the whole process so the new language applies everywhere.
 */
package com.draleren.app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.draleren.app.BaseFragment
import com.draleren.app.R
import com.draleren.app.cacheRepository
import com.draleren.app.databinding.FragmentSettingsBinding
import com.draleren.app.util.Event
import com.draleren.app.util.toLanguage
import kotlinx.coroutines.runBlocking

class SettingsFragment : BaseFragment() {
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bigLetters = sharedPref.getBoolean("bigLetters", false)
        // No language chosen (NOT_DEFINED) falls through to the Bosnian flag below, matching the
        // dialog's "BA" default.
        val language = runBlocking { requireContext().cacheRepository.getLanguage() }.name

        // Set before the change listener is attached below, so restoring the saved state neither
        // logs nor re-saves it.
        binding.textSwitch.isChecked = bigLetters

        binding.ivFlagIcon.setImageResource(
            when(language) {
                "EN" -> R.drawable.england_flag
                "DE" -> R.drawable.germani_flag
                else -> R.drawable.bosnia_flag
        })

        binding.ivFlagIcon.setOnClickListener {
            showLanguageDialog()
        }

        binding.ivShareBtn.setOnClickListener {
            shareApp()
        }

        binding.ivRateBtn.setOnClickListener {
            rateApp()
        }

        // The preference keeps the setting across launches, while the Event tells fragments that
        // already exist; an Event is consumed once, so observers that start later read the
        // preference instead.
        binding.textSwitch.setOnCheckedChangeListener { _, isChecked ->
            logEvent("on_menu_settings_text_change_click", null)
            sharedPref.edit().putBoolean("bigLetters", isChecked).apply()
            viewModel.bigLetters.value = Event(isChecked)
        }

        binding.authorNoteHolder.setOnClickListener {
            logEvent("on_click_authors_note", null)
            val authorDialog = AuthorNote()
            // Shown with childFragmentManager so the sheet belongs to this fragment rather than to
            // the activity.
            authorDialog.show(childFragmentManager, "author_note_fragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun shareApp() {
        logEvent("on_menu_share_click", null)
        val mIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
            // The share text embeds a store page address built from this app's package name.
            val link = "http://play.google.com/store/apps/details?id=" + requireActivity().packageName
            val shareMessage = resources.getString(R.string.app_settings_support_app_share_share_message, link)
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        startActivity(Intent.createChooser(mIntent,""))
    }

    private fun rateApp() {
        logEvent("on_menu_rate_click", null)
        val appPackageName = requireActivity().packageName
        // The market: URI opens an installed store app; if no activity can handle it,
        // startActivity throws ActivityNotFoundException and the web page for the same package is
        // opened instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    private fun showLanguageDialog() {
        logEvent("on_click_change_language", null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.app_settings_general_language_title))
        val languageCodes = arrayOf("BA", "EN", "DE"  )
        val languageFlags = arrayOf(R.drawable.bosnia_flag, R.drawable.england_flag, R.drawable.germani_flag)
        val languageNames = arrayOf("Bosanski", "English", "Detusch")

        var currentLanguageCode = runBlocking { requireContext().cacheRepository.getLanguage() }.name
        // indexOf gives -1 for codes not in the list, such as an undefined language, so the
        // preselected row falls back to 0, Bosanski.
        var selectedLanguageIndex = languageCodes.indexOf(currentLanguageCode)
        if (selectedLanguageIndex == -1) selectedLanguageIndex = 0

        val customAdapter = LanguageAdapter(requireContext(), languageNames, languageCodes, languageFlags, currentLanguageCode)

        // Selecting any row, even the current one, logs, saves the language, closes the dialog and
        // restarts the app.
        builder.setSingleChoiceItems(customAdapter, selectedLanguageIndex) { dialog, which ->
            when(languageCodes[which]) {
                "EN" -> logEvent("on_select_english", null)
                "DE" -> logEvent("on_select_german", null)
                else -> logEvent("on_select_bosnian", null)            }

            // Written synchronously so the new language is on disk before the process is killed in
            // restartApp.
            runBlocking { requireContext().cacheRepository.setLanguage(languageCodes[which].toLanguage()) }
            dialog.dismiss()
            restartApp()
        }

        val dialog = builder.create()
        dialog.show()
    }


    private fun restartApp() {
        // The launch intent clears the existing task so the app starts fresh; if the package has
        // no launch intent nothing is started, and the process is still terminated by System.exit.
        requireActivity().packageManager.getLaunchIntentForPackage(requireActivity().packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        System.exit(0)
    }
    /**
     * Builds the dialog rows from three parallel arrays indexed by position, which must match
     * languageCodes in length and order. The radio state comes from currentLanguageCode rather
     * than from clicks, which holds here because every selection restarts the app.
     */
    inner class LanguageAdapter(
        private val context: Context,
        private val languageNames: Array<String>,
        private val languageCodes: Array<String>,
        private val languageFlags: Array<Int>,
        private val currentLanguageCode: String
    ) : ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice) {

        override fun getCount(): Int {
            // The ArrayAdapter is constructed with no items, so the count must come from the
            // arrays for any rows to show.
            return languageCodes.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater = LayoutInflater.from(context)
            // Reuses a recycled row when one is given and inflates item_language only otherwise.
            val rowView = convertView ?: inflater.inflate(R.layout.item_language, parent, false)

            val flagImageView = rowView.findViewById<ImageView>(R.id.flagImageView)
            val nameTextView = rowView.findViewById<TextView>(R.id.languageNameTextView)
            val radioButton = rowView.findViewById<RadioButton>(R.id.languageRadioButton) // Nađi RadioButton po ID-u

            flagImageView.setImageResource(languageFlags[position])
            nameTextView.text = languageNames[position]
            // Postavi RadioButton na checked ako je ovaj jezik trenutno selektovan
            radioButton.isChecked = languageCodes[position] == currentLanguageCode




            return rowView
        }
    }
}
