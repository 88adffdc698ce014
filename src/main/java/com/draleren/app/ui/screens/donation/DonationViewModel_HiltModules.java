/*
 * Registers DonationViewModel with Hilt's ViewModel lookup through two map entries keyed by the
 * class. One entry binds the instance as a ViewModel and the other marks the key as present. The
 * outer class only groups the two modules.
 */
package com.draleren.app.ui.screens.donation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DonationViewModel_HiltModules {
  private DonationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This adds the injected DonationViewModel to the map of ViewModel bindings under its class
     * key, with no wrapper code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DonationViewModel.class)
    public abstract ViewModel binds(DonationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DonationViewModel.class)
    public static boolean provide() {
      // Only the presence of this key matters; the value is always true.
      return true;
    }
  }
}
