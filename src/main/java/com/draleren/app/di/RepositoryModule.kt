/*
 * Maps each repository interface to its implementation for app-wide injection. Consumers inject
 * the interface type, which is the return type of each method. Hilt constructs the implementation
 * named by the parameter type through its `@Inject` constructor. Every binding is `@Singleton`, so
 * each interface resolves to one shared instance for the whole process.
 */
package com.draleren.app.di

import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.CityRepository
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.data.domain.repository.LocalDataRepository
import com.draleren.app.data.domain.repository.PrayerScheduleRepository
import com.draleren.app.data.domain.repository.PrayerTimesRepository
import com.draleren.app.data.domain.repository.PreferencesRepository
import com.draleren.app.data.domain.repository.SalahRepository
import com.draleren.app.data.domain.repository.TrackingRepository
import com.draleren.app.data.repository.CacheRepositoryImpl
import com.draleren.app.data.repository.CityRepositoryImpl
import com.draleren.app.data.repository.FirebaseRepositoryImpl
import com.draleren.app.data.repository.LocalDataRepositoryImpl
import com.draleren.app.data.repository.PrayerScheduleRepositoryImpl
import com.draleren.app.data.repository.PrayerTimesRepositoryImpl
import com.draleren.app.data.repository.PreferencesRepositoryImpl
import com.draleren.app.data.repository.SalahRepositoryImpl
import com.draleren.app.data.repository.TrackingRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindSalahRepository(salahRepository: SalahRepositoryImpl): SalahRepository

    @Binds
    @Singleton
    abstract fun bindPrayersTimeRepository(
        prayersTimesRepositoryImpl: PrayerTimesRepositoryImpl
    ): PrayerTimesRepository

    @Binds
    @Singleton
    abstract fun bindCityRepository(
        cityRepositoryImpl: CityRepositoryImpl
    ): CityRepository

    @Binds
    @Singleton
    abstract fun bindPrayerScheduleRepository(
        prayerScheduleRepositoryImpl: PrayerScheduleRepositoryImpl
    ): PrayerScheduleRepository

    @Binds
    @Singleton
    abstract fun bindPreferencesRepository(
        preferencesRepository: PreferencesRepositoryImpl
    ): PreferencesRepository

    @Binds
    @Singleton
    abstract fun bindLocalDataRepository(
        localDataRepositoryImpl: LocalDataRepositoryImpl
    ): LocalDataRepository

    @Binds
    @Singleton
    abstract fun bindCacheRepository(
        cacheRepository: CacheRepositoryImpl
    ): CacheRepository

    @Binds
    @Singleton
    abstract fun bindFirebaseRepository(
        firebaseRepositoryImpl: FirebaseRepositoryImpl
    ): FirebaseRepository

    @Binds
    @Singleton
    abstract fun bindTrackingRepository(
        trackingRepository: TrackingRepositoryImpl
    ): TrackingRepository
}
