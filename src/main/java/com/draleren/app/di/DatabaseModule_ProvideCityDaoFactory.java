/*
 * Supplies a CityDao by passing an AppDatabase from the stored provider to a DatabaseModule
 * instance held by this factory. Unlike the ApiModule factories, this one needs a module object,
 * and that object is fixed at construction.
 */
package com.draleren.app.di;

import com.draleren.app.data.local.AppDatabase;
import com.draleren.app.data.local.CityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideCityDaoFactory implements Factory<CityDao> {
  /**
   * This is the module object whose provideCityDao is invoked on every get().
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCityDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CityDao get() {
    // The database is requested on each call, while the DAO is obtained from it through the
    // module.
    return provideCityDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCityDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static DatabaseModule_ProvideCityDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(module, appDatabaseProvider);
  }

  public static CityDao provideCityDao(DatabaseModule instance, AppDatabase appDatabase) {
    // The static form lets callers that already hold a module and a database get the null-checked
    // DAO without constructing a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCityDao(appDatabase));
  }
}
