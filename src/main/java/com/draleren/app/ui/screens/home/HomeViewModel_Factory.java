/*
 * Builds HomeViewModel objects from five repository providers. The providers are stored once,
 * through the constructor or a create overload. Every get() call asks each provider for a value
 * and hands all five to newInstance, which calls the HomeViewModel constructor. Nothing else is
 * kept, so one factory can serve any number of requests, and each request returns a new view
 * model.
 */
package com.draleren.app.ui.screens.home;

import com.draleren.app.data.domain.repository.CacheRepository;
import com.draleren.app.data.domain.repository.FirebaseRepository;
import com.draleren.app.data.domain.repository.PrayerScheduleRepository;
import com.draleren.app.data.domain.repository.PrayerTimesRepository;
import com.draleren.app.data.domain.repository.TrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<PrayerTimesRepository> prayerTimesRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public HomeViewModel_Factory(Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<PrayerTimesRepository> prayerTimesRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.prayerScheduleRepositoryProvider = prayerScheduleRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.prayerTimesRepositoryProvider = prayerTimesRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are fetched in the constructor's parameter order: prayer schedule, tracking,
    // prayer times, firebase, cache. Each provider is read on every call, so whether two view
    // models share a repository depends on what that provider returns.
    return newInstance(prayerScheduleRepositoryProvider.get(), trackingRepositoryProvider.get(), prayerTimesRepositoryProvider.get(), firebaseRepositoryProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before storing
   * it, so callers holding only javax.inject providers can still build the factory.
   */
  public static HomeViewModel_Factory create(
      javax.inject.Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      javax.inject.Provider<TrackingRepository> trackingRepositoryProvider,
      javax.inject.Provider<PrayerTimesRepository> prayerTimesRepositoryProvider,
      javax.inject.Provider<FirebaseRepository> firebaseRepositoryProvider,
      javax.inject.Provider<CacheRepository> cacheRepositoryProvider) {
    return new HomeViewModel_Factory(Providers.asDaggerProvider(prayerScheduleRepositoryProvider), Providers.asDaggerProvider(trackingRepositoryProvider), Providers.asDaggerProvider(prayerTimesRepositoryProvider), Providers.asDaggerProvider(firebaseRepositoryProvider), Providers.asDaggerProvider(cacheRepositoryProvider));
  }

  /**
   * Stores dagger.internal.Provider arguments as given; with those argument types, Java picks this
   * overload as the more specific one.
   */
  public static HomeViewModel_Factory create(
      Provider<PrayerScheduleRepository> prayerScheduleRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<PrayerTimesRepository> prayerTimesRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new HomeViewModel_Factory(prayerScheduleRepositoryProvider, trackingRepositoryProvider, prayerTimesRepositoryProvider, firebaseRepositoryProvider, cacheRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers and builds a HomeViewModel directly from
   * repositories the caller already has.
   */
  public static HomeViewModel newInstance(PrayerScheduleRepository prayerScheduleRepository,
      TrackingRepository trackingRepository, PrayerTimesRepository prayerTimesRepository,
      FirebaseRepository firebaseRepository, CacheRepository cacheRepository) {
    return new HomeViewModel(prayerScheduleRepository, trackingRepository, prayerTimesRepository, firebaseRepository, cacheRepository);
  }
}
