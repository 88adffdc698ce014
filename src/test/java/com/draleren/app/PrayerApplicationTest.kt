package com.draleren.app

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PrayerApplicationTest {
    @Test
    fun appStartsWithItsHiltComponentAndResources() {
        val app = ApplicationProvider.getApplicationContext<PrayerApplication>()
        assertNotNull(app.generatedComponent())
        assertEquals("Prayer", app.getString(R.string.app_name))
    }
}
