/*
 * Room database with City and PrayerSchedule tables, storing LocalDate columns through Converters
 * and exposing one DAO per table.
 */
package com.draleren.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.draleren.app.data.domain.model.City
import com.draleren.app.data.domain.model.PrayerSchedule

/**
 * Changing either entity's schema means raising this version, and Room then needs a migration or a
 * fallback.
 */
@Database(entities = [City::class, PrayerSchedule::class], version = 2)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun prayerScheduleDao(): PrayerScheduleDao
    abstract fun cityDao(): CityDao
}
