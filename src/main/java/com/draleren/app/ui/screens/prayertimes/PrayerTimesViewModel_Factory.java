/*
 * Builds PrayerTimesViewModel instances from three repository providers. A create overload stores
 * the providers; every get call pulls one value from each and passes them to newInstance, which
 * calls the constructor. newInstance also serves callers that already hold the repositories.
 */
package com.draleren.app.ui.screens.prayertimes;

import com.draleren.app.data.domain.repository.PrayerScheduleRepository;
import com.draleren.app.data.domain.repository.PrayerTimesRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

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
public final class PrayerTimesViewModel_Factory implements Factory<PrayerTimesViewModel> {
  // The provider fields are only dereferenced in get, so repositories are resolved per view model,
  // not at factory construction.
  private final Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<PrayerTimesRepository> prayerTimesRepositoryProvider;

  public PrayerTimesViewModel_Factory(
      Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<PrayerTimesRepository> prayerTimesRepositoryProvider) {
    this.prayerScheduleRepositoryProvider = prayerScheduleRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.prayerTimesRepositoryProvider = prayerTimesRepositoryProvider;
  }

  @Override
  public PrayerTimesViewModel get() {
    // Providers are queried in the order prayer schedule, tracking, prayer times, the same order
    // newInstance and the constructor take. Each call yields a new PrayerTimesViewModel.
    return newInstance(prayerScheduleRepositoryProvider.get(), trackingRepositoryProvider.get(), prayerTimesRepositoryProvider.get());
  }

  public static PrayerTimesViewModel_Factory create(
      javax.inject.Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider,
      javax.inject.Provider<PrayerTimesRepository> prayerTimesRepositoryProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider so this overload
    // stores the same type as the other one.
    return new PrayerTimesViewModel_Factory(Providers.asDaggerProvider(prayerScheduleRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider), Providers.asDaggerProvider(prayerTimesRepositoryProvider));
  }

  public static PrayerTimesViewModel_Factory create(
      Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<PrayerTimesRepository> prayerTimesRepositoryProvider) {
    return new PrayerTimesViewModel_Factory(prayerScheduleRepositoryProvider, trackingRepositoryProvider, prayerTimesRepositoryProvider);
  }

  public static PrayerTimesViewModel newInstance(
      PrayerScheduleRepository prayerScheduleRepository, TrackingRepository trackingRepository,
      PrayerTimesRepository prayerTimesRepository) {
    // Positional arguments must stay aligned with the PrayerTimesViewModel constructor; a
    // parameter change there requires updating this call and get.
    return new PrayerTimesViewModel(prayerScheduleRepository, trackingRepository, prayerTimesRepository);
  }
}
