/*
 * Registers SelectCityViewModel in two maps under one LazyClassKey: BindsModule sends the key to
 * the view model's own binding as a ViewModel, and KeyModule sends the same key to a constant true
 * that only records the class is present.
 */
package com.draleren.app.ui.screens.selectcity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectCityViewModel_HiltModules {
  private SelectCityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectCityViewModel.class)
    public abstract ViewModel binds(SelectCityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectCityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
