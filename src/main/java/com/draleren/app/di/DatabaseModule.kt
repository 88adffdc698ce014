/*
 * Opens the app's Room database once per process and exposes its DAOs for injection.
 */
package com.draleren.app.di

import android.content.Context

import androidx.room.Room

import com.draleren.app.data.local.AppDatabase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * Scoped as a singleton, so all DAOs come from one database instance and one connection pool.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase {
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "PrDtb"
        ).build()
    }

    /**
     * Unscoped, so each injection asks the shared database for its DAO again.
     */
    @Provides
    fun provideCityDao(appDatabase: AppDatabase) = appDatabase.cityDao()

    @Provides
    fun providePrayerScheduleDao(appDatabase: AppDatabase) = appDatabase.prayerScheduleDao()
}
