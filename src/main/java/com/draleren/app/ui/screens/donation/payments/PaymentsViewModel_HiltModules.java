/*
 * Registers PaymentsViewModel with Dagger multibindings. BindsModule puts the view model into a
 * map of ViewModel keyed lazily by its class, and KeyModule puts true under the same key, so a
 * second map records that the class is present.
 */
package com.draleren.app.ui.screens.donation.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentsViewModel_HiltModules {
  private PaymentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
