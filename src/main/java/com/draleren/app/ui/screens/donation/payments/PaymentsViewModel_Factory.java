/*
 * Builds PaymentsViewModel objects from three repository providers. A constructor or either create
 * overload stores the providers, and each get() call pulls one value from every provider and
 * passes them to newInstance, which calls the view-model constructor. The factory keeps no other
 * state, so it can be reused. Whether repeated calls share repository instances depends only on
 * what the providers return.
 */
package com.draleren.app.ui.screens.donation.payments;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.FirebaseRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public PaymentsViewModel_Factory(Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Providers are read in constructor order (tracking, then firebase, then cache), and a new
    // view model is made on every call.
    return newInstance(trackingRepositoryProvider.get(), firebaseRepositoryProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Takes plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * stored fields all hold one provider type.
   */
  public static PaymentsViewModel_Factory create(
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider,
      javax.inject.Provider<FirebaseRepository> firebaseRepositoryProvider,
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider) {
    return new PaymentsViewModel_Factory(Providers.asDaggerProvider(trackingRepositoryProvider), Providers.asDaggerProvider(firebaseRepositoryProvider), Providers.asDaggerProvider(cacheRepositoryProvider));
  }

  /**
   * Passing dagger.internal.Provider values picks this overload as the more specific one, and
   * those providers are stored unwrapped.
   */
  public static PaymentsViewModel_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new PaymentsViewModel_Factory(trackingRepositoryProvider, firebaseRepositoryProvider, cacheRepositoryProvider);
  }

  public static PaymentsViewModel newInstance(TrackingRepository trackingRepository,
      FirebaseRepository firebaseRepository, CacheRepository cacheRepository) {
    return new PaymentsViewModel(trackingRepository, firebaseRepository, cacheRepository);
  }
}
