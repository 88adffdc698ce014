/*
 * Builds SettingsViewModel instances from two repository providers. Either create overload builds
 * the factory once. Each later get call then pulls a cache repository and a tracking repository
 * from the stored providers and passes both to newInstance, which calls the constructor directly.
 */
package com.draleren.app.ui.screens.settings;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SettingsViewModel_Factory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are queried on every call, so each get returns a new view model. Whether the
    // repositories inside it are shared depends on how those providers are scoped.
    return newInstance(cacheRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  /**
   * javax.inject providers are wrapped by Providers.asDaggerProvider, so the constructor only ever
   * stores Dagger providers. This makes both create overloads end in the same state.
   */
  public static SettingsViewModel_Factory create(
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(cacheRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static SettingsViewModel_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SettingsViewModel_Factory(cacheRepositoryProvider, trackingRepositoryProvider);
  }

  public static SettingsViewModel newInstance(CacheRepository cacheRepository,
      TrackingRepository trackingRepository) {
    return new SettingsViewModel(cacheRepository, trackingRepository);
  }
}
