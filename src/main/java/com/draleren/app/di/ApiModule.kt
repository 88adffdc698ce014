/*
 * Builds the Retrofit interface implementations for the city and prayer-schedule services, each as
 * an app-wide singleton.
 */
package com.draleren.app.di

import com.draleren.app.data.remote.api.CityApi
import com.draleren.app.data.remote.api.PrayerScheduleApi

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    @Provides
    @Singleton
    fun provideCityApi(@Named("CityRetrofit") retrofit: Retrofit): CityApi {
        return retrofit.create(CityApi::class.java)
    }

    @Provides
    @Singleton
    fun providePrayerScheduleApi(@Named("PrayerScheduleRetrofit") retrofit: Retrofit): PrayerScheduleApi {
        return retrofit.create(PrayerScheduleApi::class.java)
    }
}
