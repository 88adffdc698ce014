/*
 * Supplies a PrayerScheduleDao by calling providePrayerScheduleDao on a stored DatabaseModule with
 * an AppDatabase taken from the provider. Both dependencies are captured once in the constructor,
 * and each get() repeats the database lookup and the module call.
 */
package com.draleren.app.di;

import com.draleren.app.data.local.AppDatabase;
import com.draleren.app.data.local.PrayerScheduleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvidePrayerScheduleDaoFactory implements Factory<PrayerScheduleDao> {
  /**
   * This is held as an object rather than a static singleton, because provideCityDao and
   * providePrayerScheduleDao are called on this instance.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePrayerScheduleDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PrayerScheduleDao get() {
    // The current database from appDatabaseProvider is used on every call, so the DAO follows
    // whatever database that provider returns.
    return providePrayerScheduleDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePrayerScheduleDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePrayerScheduleDaoFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static DatabaseModule_ProvidePrayerScheduleDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePrayerScheduleDaoFactory(module, appDatabaseProvider);
  }

  public static PrayerScheduleDao providePrayerScheduleDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides turns a null DAO from the module into an immediate failure.
    return Preconditions.checkNotNullFromProvides(instance.providePrayerScheduleDao(appDatabase));
  }
}
