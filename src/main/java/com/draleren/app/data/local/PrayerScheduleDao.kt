/*
 * Looks up, bulk-inserts and wipes PrayerSchedule rows.
 */
package com.draleren.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.draleren.app.data.domain.model.PrayerSchedule
import java.time.LocalDate

@Dao
interface PrayerScheduleDao {
    /**
     * The date is compared as an epoch-day Long through Converters; the result is null when no row
     * has that day.
     */
    @Query("SELECT * FROM PrayerSchedule WHERE date = :date")
    suspend fun findPrayerScheduleByDate(date: LocalDate): PrayerSchedule?

    @Insert
    suspend fun insertPrayerSchedules(prayerSchedules: List<PrayerSchedule>)

    /**
     * Deletes every row, whatever its city or date.
     */
    @Query("DELETE FROM PrayerSchedule")
    suspend fun clearPrayerSchedules()
}
