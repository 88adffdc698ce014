/*
 * Supplies a PrayerScheduleApi built from whatever Retrofit the stored provider returns, by
 * delegating to ApiModule.INSTANCE.providePrayerScheduleApi. Construction goes through either
 * create overload, and get() repeats the Retrofit lookup and the module call each time.
 */
package com.draleren.app.di;

import com.draleren.app.data.remote.api.PrayerScheduleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePrayerScheduleApiFactory implements Factory<PrayerScheduleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePrayerScheduleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrayerScheduleApi get() {
    return providePrayerScheduleApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidePrayerScheduleApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapting the javax.inject provider here lets the constructor and get() work with a single
    // provider type.
    return new ApiModule_ProvidePrayerScheduleApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiModule_ProvidePrayerScheduleApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePrayerScheduleApiFactory(retrofitProvider);
  }

  public static PrayerScheduleApi providePrayerScheduleApi(Retrofit retrofit) {
    // A null from the module method fails at this point instead of being handed to a consumer of
    // PrayerScheduleApi.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePrayerScheduleApi(retrofit));
  }
}
