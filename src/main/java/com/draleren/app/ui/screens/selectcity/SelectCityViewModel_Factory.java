/*
 * Builds SelectCityViewModel instances from city, prayer schedule and tracking repository
 * providers. Both create overloads end with Dagger providers stored in the fields, get() resolves
 * all three providers on each call, and newInstance alone calls the view model constructor.
 */
package com.draleren.app.ui.screens.selectcity;

import com.draleren.app.data.domain.repository.CityRepository;
import com.draleren.app.data.domain.repository.PrayerScheduleRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectCityViewModel_Factory implements Factory<SelectCityViewModel> {
  /**
   * Stored as providers so resolution waits until get() instead of happening when the factory is
   * created.
   */
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SelectCityViewModel_Factory(Provider<CityRepository> cityRepositoryProvider,
      Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.prayerScheduleRepositoryProvider = prayerScheduleRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public SelectCityViewModel get() {
    // Each call returns a new view model; the providers are queried in argument order, city first,
    // and a failing provider ends the call.
    return newInstance(cityRepositoryProvider.get(), prayerScheduleRepositoryProvider.get(), trackingRepositoryProvider.get());
  }

  public static SelectCityViewModel_Factory create(
      javax.inject.Provider<CityRepository> cityRepositoryProvider,
      javax.inject.Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider) {
    // Overload for javax.inject providers, each adapted by Providers.asDaggerProvider before it is
    // stored.
    return new SelectCityViewModel_Factory(Providers.asDaggerProvider(cityRepositoryProvider), Providers.asDaggerProvider(prayerScheduleRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider));
  }

  public static SelectCityViewModel_Factory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new SelectCityViewModel_Factory(cityRepositoryProvider, prayerScheduleRepositoryProvider, trackingRepositoryProvider);
  }

  /**
   * Usable without a factory when the three repositories are already at hand; the argument order
   * mirrors the constructor.
   */
  public static SelectCityViewModel newInstance(CityRepository cityRepository,
      PrayerScheduleRepository prayerScheduleRepository, TrackingRepository trackingRepository) {
    return new SelectCityViewModel(cityRepository, prayerScheduleRepository, trackingRepository);
  }
}
