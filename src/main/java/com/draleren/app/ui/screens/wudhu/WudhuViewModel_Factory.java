/*
 * Builds WudhuViewModel instances from a local data repository provider and a tracking repository
 * provider. Either create overload builds the factory once. Each get call then pulls one
 * repository from each provider, in constructor parameter order, and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.draleren.app.ui.screens.wudhu;

import com.draleren.app.data.domain.repository.LocalDataRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WudhuViewModel_Factory implements Factory<WudhuViewModel> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public WudhuViewModel_Factory(Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public WudhuViewModel get() {
    // The providers are queried on every call, so each get returns a new view model. Whether the
    // repositories are shared depends on how those providers are scoped.
    return newInstance(localDataRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  /**
   * javax.inject providers are wrapped by Providers.asDaggerProvider, so the constructor only ever
   * stores Dagger providers. This makes both create overloads equivalent.
   */
  public static WudhuViewModel_Factory create(
      javax.inject.Provider<LocalDataRepository> localDataRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    return new WudhuViewModel_Factory(Providers.asDaggerProvider(localDataRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static WudhuViewModel_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new WudhuViewModel_Factory(localDataRepositoryProvider, trackingRepositoryProvider);
  }

  public static WudhuViewModel newInstance(LocalDataRepository localDataRepository,
      TrackingRepository trackingRepository) {
    return new WudhuViewModel(localDataRepository, trackingRepository);
  }
}
