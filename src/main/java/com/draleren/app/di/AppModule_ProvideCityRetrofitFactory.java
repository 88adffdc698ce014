/*
 * Exposes AppModule.INSTANCE.provideCityRetrofit as a factory with no inputs. Because nothing is
 * injected, create() always returns one shared factory object.
 */
package com.draleren.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvideCityRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideCityRetrofit();
  }

  public static AppModule_ProvideCityRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideCityRetrofit() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCityRetrofit());
  }

  /**
   * The holder class is initialised only on first access, so the JVM creates INSTANCE once,
   * lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideCityRetrofitFactory INSTANCE = new AppModule_ProvideCityRetrofitFactory();
  }
}
