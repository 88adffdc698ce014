/*
 * Downloads the current year's prayer schedule for a city and country, replaces every locally
 * stored schedule with it, and returns the stored entry for today. A second path reads today's
 * entry from the local store without any network request. Both bodies run inside safeApiCall,
 * which produces the Result returned to callers. The store must be cleared before the insert and
 * read only after it.
 */
package com.draleren.app.data.repository

import com.draleren.app.data.domain.model.PrayerSchedule
import com.draleren.app.data.domain.repository.PrayerScheduleRepository
import com.draleren.app.data.local.PrayerScheduleDao
import com.draleren.app.data.mapper.toDomainModel
import com.draleren.app.data.remote.api.PrayerScheduleApi
import com.draleren.app.data.remote.network.Result
import com.draleren.app.data.remote.network.safeApiCall

import java.time.LocalDate
import java.time.Year

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrayerScheduleRepositoryImpl @Inject constructor(
    private val prayerScheduleApi: PrayerScheduleApi,
    private val prayerScheduleDao: PrayerScheduleDao,
) : PrayerScheduleRepository {

    override suspend fun storePrayerSchedule(city: String, country: String): Result<PrayerSchedule> =
        safeApiCall {
            val prayerScheduleDto = prayerScheduleApi.getPrayerSchedule(Year.now().value, city, country)
            val prayerTimes = prayerScheduleDto.toDomainModel(city, country)
            // Clearing first leaves the table holding only the schedule for the city and country
            // just requested.
            prayerScheduleDao.clearPrayerSchedules()
            prayerScheduleDao.insertPrayerSchedules(prayerTimes)

            // Reading back from the DAO returns what was actually stored, not the freshly mapped
            // list.
            prayerScheduleDao.findPrayerScheduleByDate(LocalDate.now())
        }
    
    /**
     * Relies on storePrayerSchedule having already filled the local store for the current year.
     */
    override suspend fun getTodayPraySchedule(): Result<PrayerSchedule> = safeApiCall {
        prayerScheduleDao.findPrayerScheduleByDate(LocalDate.now())
    }
}
