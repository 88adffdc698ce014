/*
 * Builds SupportViewModel instances from one FirebaseRepository provider. Either create overload
 * builds the factory. Each get call then pulls a repository from the provider and passes it to
 * newInstance, which invokes the constructor directly.
 */
package com.draleren.app.ui.screens.support;

import com.draleren.app.data.domain.repository.FirebaseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public SupportViewModel_Factory(Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // The provider is queried on every call, so each get returns a new view model.
    return newInstance(firebaseRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      javax.inject.Provider<FirebaseRepository> firebaseRepositoryProvider) {
    // The javax.inject provider is adapted to a Dagger provider before it is stored.
    return new SupportViewModel_Factory(Providers.asDaggerProvider(firebaseRepositoryProvider));
  }

  public static SupportViewModel_Factory create(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new SupportViewModel_Factory(firebaseRepositoryProvider);
  }

  public static SupportViewModel newInstance(FirebaseRepository firebaseRepository) {
    return new SupportViewModel(firebaseRepository);
  }
}
