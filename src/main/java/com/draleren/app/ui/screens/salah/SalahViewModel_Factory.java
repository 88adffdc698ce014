/*
 * Builds SalahViewModel instances for the dependency graph from four providers held by one factory
 * object. Either create overload stores the providers, and get() asks each provider for its value
 * on every call before passing the values in a fixed order to newInstance, the one place here that
 * calls the view model constructor.
 */
package com.draleren.app.ui.screens.salah;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.SalahRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;
import com.draleren.app.service.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SalahViewModel_Factory implements Factory<SalahViewModel> {
  /**
   * Providers are kept instead of their values so each get() call resolves the dependencies anew;
   * whether that gives a shared object depends on the provider's own binding.
   */
  private final Provider<SalahRepository> salahRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SalahViewModel_Factory(Provider<SalahRepository> salahRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.salahRepositoryProvider = salahRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public SalahViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried salah, cache, media
    // player, tracking; an exception from any of them stops construction and reaches the caller.
    return newInstance(salahRepositoryProvider.get(), cacheRepositoryProvider.get(), mediaPlayerManagerProvider.get(), trackingRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so the
   * constructor only ever stores the Dagger provider type.
   */
  public static SalahViewModel_Factory create(
      javax.inject.Provider<SalahRepository> salahRepositoryProvider,
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider,
      javax.inject.Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SalahViewModel_Factory(Providers.asDaggerProvider(salahRepositoryProvider), Providers.asDaggerProvider(cacheRepositoryProvider), Providers.asDaggerProvider(mediaPlayerManagerProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static SalahViewModel_Factory create(
      Provider<SalahRepository> salahRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SalahViewModel_Factory(salahRepositoryProvider, cacheRepositoryProvider, mediaPlayerManagerProvider, trackingRepositoryProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without a
   * factory; the parameter order must match the SalahViewModel constructor.
   */
  public static SalahViewModel newInstance(SalahRepository salahRepository,
      CacheRepository cacheRepository, MediaPlayerManager mediaPlayerManager,
      TrackingRepository trackingRepository) {
    return new SalahViewModel(salahRepository, cacheRepository, mediaPlayerManager, trackingRepository);
  }
}
