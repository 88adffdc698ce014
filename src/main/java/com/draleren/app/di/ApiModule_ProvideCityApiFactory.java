/*
 * Supplies a CityApi to the injection graph. Each get() asks the stored provider for a Retrofit
 * and passes it to ApiModule.INSTANCE.provideCityApi. The two create overloads accept either
 * provider type, and the javax.inject one is adapted with Providers.asDaggerProvider first.
 */
package com.draleren.app.di;

import com.draleren.app.data.remote.api.CityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCityApiFactory implements Factory<CityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCityApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityApi get() {
    // The Retrofit is fetched again on every call, so whether callers share one instance depends
    // on the scope behind retrofitProvider.
    return provideCityApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideCityApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCityApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ApiModule_ProvideCityApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCityApiFactory(retrofitProvider);
  }

  public static CityApi provideCityApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null CityApi never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCityApi(retrofit));
  }
}
