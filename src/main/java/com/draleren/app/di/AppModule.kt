/*
 * Provides app-wide singletons: two Retrofit instances with Gson converters, told apart only by
 * their @Named qualifiers, and the FirebaseAnalytics instance.
 */
package com.draleren.app.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base URLs can be overridden with the system properties city.base.url and
 * prayer.schedule.base.url, so a run can point the app at other servers.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    @Named("CityRetrofit")
    fun provideCityRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("city.base.url", ApiConstants.CITY_BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, and the schedule API's
     * {year} path is resolved against this base.
     */
    @Provides
    @Singleton
    @Named("PrayerScheduleRetrofit")
    fun providePrayerScheduleRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("prayer.schedule.base.url", ApiConstants.PRAYER_SCHEDULE_BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics
}
