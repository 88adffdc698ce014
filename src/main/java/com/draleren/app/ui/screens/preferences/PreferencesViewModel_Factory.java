/*
 * Builds PreferencesViewModel instances from a preferences repository, a media player manager and
 * a tracking repository. create stores the three providers, get draws one value from each, and
 * newInstance runs the constructor with them. newInstance can be used directly when the
 * dependencies are already at hand.
 */
package com.draleren.app.ui.screens.preferences;

import com.draleren.app.data.domain.repository.PreferencesRepository;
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
public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  // These providers are only consulted in get, so dependencies are resolved each time a view model
  // is created.
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public PreferencesViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // The order is preferences, media player, tracking, matching newInstance and the constructor.
    // Each call returns a new PreferencesViewModel.
    return newInstance(preferencesRepositoryProvider.get(), mediaPlayerManagerProvider.get(), trackingRepositoryProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider,
      javax.inject.Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    // Providers.asDaggerProvider converts each javax.inject.Provider so both create overloads
    // build the factory from the same provider type.
    return new PreferencesViewModel_Factory(Providers.asDaggerProvider(preferencesRepositoryProvider), Providers.asDaggerProvider(mediaPlayerManagerProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static PreferencesViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new PreferencesViewModel_Factory(preferencesRepositoryProvider, mediaPlayerManagerProvider, trackingRepositoryProvider);
  }

  public static PreferencesViewModel newInstance(PreferencesRepository preferencesRepository,
      MediaPlayerManager mediaPlayerManager, TrackingRepository trackingRepository) {
    // Arguments are passed by position, so they must follow the PreferencesViewModel constructor's
    // parameter order.
    return new PreferencesViewModel(preferencesRepository, mediaPlayerManager, trackingRepository);
  }
}
