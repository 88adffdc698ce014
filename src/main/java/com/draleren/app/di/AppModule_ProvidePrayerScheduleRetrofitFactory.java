/*
 * Exposes the Retrofit from AppModule.INSTANCE.providePrayerScheduleRetrofit as a dependency-free
 * factory. get() calls the module on every request, and create() reuses one cached factory.
 */
package com.draleren.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvidePrayerScheduleRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return providePrayerScheduleRetrofit();
  }

  public static AppModule_ProvidePrayerScheduleRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit providePrayerScheduleRetrofit() {
    // The result is null-checked, so a module returning null fails here rather than later inside
    // the PrayerScheduleApi factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrayerScheduleRetrofit());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvidePrayerScheduleRetrofitFactory INSTANCE = new AppModule_ProvidePrayerScheduleRetrofitFactory();
  }
}
