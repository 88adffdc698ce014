/*
 * Sends named analytics events, each with an optional parameter bundle, straight to Firebase
 * Analytics. The companion object holds the event names that callers pass as `event`. The class is
 * a singleton, so every caller shares one logging path.
 */
package com.draleren.app.data.repository

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.draleren.app.data.domain.repository.TrackingRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingRepositoryImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
) : TrackingRepository {

    /**
     * Passes both arguments through unchanged; a null bundle logs the event with no parameters.
     */
    override fun track(event: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Analytics records the string values, not the constant names. Renaming a constant keeps
     * reports continuous, but changing a value starts a new event series. New values must follow
     * the Firebase event-name rules: at most 40 characters, only letters, digits and underscores,
     * and a letter first.
     */
    companion object TrackingValues {
        const val SETTINGS_CLICK_ITEM = "settings_click_item"
        const val DONATION_CLICK_APP_STORY = "donation_click_app_story"
        const val DONATION_CLICK_DONATE = "donation_click_donate"
        const val PRAYING_TIMES_CHANGE_CITY = "praying_times_click_change_city"
        const val WUDHU_CLICK_ITEM = "wudhu_click_item"
        const val SALAH_START = "salah_start"
        const val SETTINGS_CHANGE_SETTINGS = "settings_change_language"
        const val LANGUAGE_SELECTOR_PICK_LANGUAGE = "language_selector_pick_language"
        const val SELECT_CITY_PICK = "select_city_pick"
        const val THEME_SELECT_IMAGE = "preferences_select_image"
        const val THEME_SELECT_AUDIO = "preferences_select_audio"
        const val THEME_LISTEN_AUDIO = "preferences_listen_audio"
        const val THEME_SELECT_SURAH = "preferences_select_surah"
        const val RECITATIONS_PICK_RECITATION = "recitations_pick_recitation"
        const val SALAH_REACH_END = "salah_reach_end"
        const val PAYMENT_PROCEED_TO_PAY = "payment_proceed_to_pay"
        const val PAYMENT_ERROR = "payment_error"
        const val SALAH_STOP = "salah_click_stop"
        const val SALAH_SETTINGS_CHANGE_STATE = "salah_settings_change_state"
        const val SALAH_PLAY = "salah_click_play"
        const val SALAH_CLICK_SETTINGS = "salah_click_preferences"
        const val FEEDBACK_SHOWN = "feedback_shown"
        const val LEARN_RECITATION_LISTEN_AUDIO = "learn_recitation_click_listen_audio"
        const val LEARN_RECITATION_CLOSE_BANNER = "learn_recitation_click_close_banner"
        const val HOME_CLICK_ITEM = "home_click_item"
    }
}
