/*
 * Builds LearnRecitationViewModel objects from a local data repository provider and a tracking
 * repository provider, which are stored by the constructor or a create overload. Each get() reads
 * both providers and passes the values, in that order, to newInstance, which calls the
 * constructor.
 */
package com.draleren.app.ui.screens.learnrecitation;

import com.draleren.app.data.domain.repository.LocalDataRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LearnRecitationViewModel_Factory implements Factory<LearnRecitationViewModel> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public LearnRecitationViewModel_Factory(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public LearnRecitationViewModel get() {
    // A fresh view model is built on every call; nothing is cached here.
    return newInstance(localDataRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  public static LearnRecitationViewModel_Factory create(
      javax.inject.Provider<LocalDataRepository> localDataRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider so both fields hold the dagger
    // provider type.
    return new LearnRecitationViewModel_Factory(Providers.asDaggerProvider(localDataRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  /**
   * Chosen for dagger.internal.Provider arguments, which are stored without wrapping.
   */
  public static LearnRecitationViewModel_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new LearnRecitationViewModel_Factory(localDataRepositoryProvider, trackingRepositoryProvider);
  }

  /**
   * Builds directly from repositories already in hand, bypassing the providers.
   */
  public static LearnRecitationViewModel newInstance(LocalDataRepository localDataRepository,
      TrackingRepository trackingRepository) {
    return new LearnRecitationViewModel(localDataRepository, trackingRepository);
  }
}
