/*
 * Registers SalahViewModel in two maps under the same LazyClassKey: BindsModule maps the key to
 * SalahViewModel's own binding, typed as ViewModel, and KeyModule maps the key to the constant
 * true, which marks the class as present without creating it.
 */
package com.draleren.app.ui.screens.salah;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SalahViewModel_HiltModules {
  private SalahViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SalahViewModel.class)
    public abstract ViewModel binds(SalahViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SalahViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
