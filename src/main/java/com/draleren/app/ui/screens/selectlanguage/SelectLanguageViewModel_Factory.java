/*
 * Builds SelectLanguageViewModel instances from a cache repository provider and a tracking
 * repository provider; get() resolves both on every call and hands them to newInstance, which is
 * the only caller of the constructor here.
 */
package com.draleren.app.ui.screens.selectlanguage;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectLanguageViewModel_Factory implements Factory<SelectLanguageViewModel> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SelectLanguageViewModel_Factory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public SelectLanguageViewModel get() {
    // Cache is resolved before tracking because Java evaluates arguments left to right; every call
    // returns a new view model.
    return newInstance(cacheRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  /**
   * javax.inject providers are adapted with Providers.asDaggerProvider; the other overload stores
   * Dagger providers unchanged.
   */
  public static SelectLanguageViewModel_Factory create(
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SelectLanguageViewModel_Factory(Providers.asDaggerProvider(cacheRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static SelectLanguageViewModel_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SelectLanguageViewModel_Factory(cacheRepositoryProvider, trackingRepositoryProvider);
  }

  public static SelectLanguageViewModel newInstance(CacheRepository cacheRepository,
      TrackingRepository trackingRepository) {
    return new SelectLanguageViewModel(cacheRepository, trackingRepository);
  }
}
