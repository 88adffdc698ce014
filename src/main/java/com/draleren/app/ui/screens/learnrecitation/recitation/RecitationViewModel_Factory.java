/*
 * Builds RecitationViewModel instances from four dependency providers. A caller gets the factory
 * through one of the create overloads, which store the providers. Each later get call asks every
 * provider for a value and hands the four results to newInstance, which runs the view model's
 * constructor. newInstance can also be called directly with ready-made dependencies, bypassing the
 * providers.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.LocalDataRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;
import com.draleren.app.service.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecitationViewModel_Factory implements Factory<RecitationViewModel> {
  // The provider fields are read only inside get, so each dependency is fetched when a view model
  // is built, not when the factory is made.
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public RecitationViewModel_Factory(Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public RecitationViewModel get() {
    // Values are fetched in constructor-parameter order and a new RecitationViewModel results on
    // every call; whether the dependencies are shared between calls depends on the providers.
    return newInstance(localDataRepositoryProvider.get(), mediaPlayerManagerProvider.get(), cacheRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  public static RecitationViewModel_Factory create(
      javax.inject.Provider<LocalDataRepository> localDataRepositoryProvider,
      javax.inject.Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider, so both overloads end
    // up storing the same provider type.
    return new RecitationViewModel_Factory(Providers.asDaggerProvider(localDataRepositoryProvider), Providers.asDaggerProvider(mediaPlayerManagerProvider), Providers.asDaggerProvider(cacheRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static RecitationViewModel_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new RecitationViewModel_Factory(localDataRepositoryProvider, mediaPlayerManagerProvider, cacheRepositoryProvider, trackingRepositoryProvider);
  }

  public static RecitationViewModel newInstance(LocalDataRepository localDataRepository,
      MediaPlayerManager mediaPlayerManager, CacheRepository cacheRepository,
      TrackingRepository trackingRepository) {
    // Argument order must match the RecitationViewModel constructor; reordering its parameters
    // means changing this call and the order of the values passed in get.
    return new RecitationViewModel(localDataRepository, mediaPlayerManager, cacheRepository, trackingRepository);
  }
}
