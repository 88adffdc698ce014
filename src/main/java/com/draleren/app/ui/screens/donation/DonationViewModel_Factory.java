/*
 * Builds DonationViewModel objects from a TrackingRepository and a FirebaseRepository. The two
 * providers are stored at construction and read on every get(), which then delegates to
 * newInstance. The create overloads accept either provider type and adapt the javax.inject
 * variants first.
 */
package com.draleren.app.ui.screens.donation;

import com.draleren.app.data.domain.repository.FirebaseRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DonationViewModel_Factory implements Factory<DonationViewModel> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public DonationViewModel_Factory(Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public DonationViewModel get() {
    // Each call constructs a new view model, passing the tracking repository first and the
    // Firebase repository second, as the constructor expects.
    return newInstance(trackingRepositoryProvider.get(), firebaseRepositoryProvider.get());
  }

  public static DonationViewModel_Factory create(
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider,
      javax.inject.Provider<FirebaseRepository> firebaseRepositoryProvider) {
    // Both providers are adapted separately, so these arguments cannot be mixed with the other
    // overload's types.
    return new DonationViewModel_Factory(Providers.asDaggerProvider(trackingRepositoryProvider), Providers.asDaggerProvider(firebaseRepositoryProvider));
  }

  public static DonationViewModel_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new DonationViewModel_Factory(trackingRepositoryProvider, firebaseRepositoryProvider);
  }

  public static DonationViewModel newInstance(TrackingRepository trackingRepository,
      FirebaseRepository firebaseRepository) {
    // No null check is applied here, unlike the module-based factories, because a constructor call
    // cannot return null.
    return new DonationViewModel(trackingRepository, firebaseRepository);
  }
}
