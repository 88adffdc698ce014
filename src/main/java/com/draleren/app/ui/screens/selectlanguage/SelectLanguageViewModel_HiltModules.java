/*
 * Registers SelectLanguageViewModel under a single LazyClassKey in two maps: one entry maps the
 * key to the view model's binding typed as ViewModel, the other maps the same key to true, marking
 * the class as present without building it.
 */
package com.draleren.app.ui.screens.selectlanguage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectLanguageViewModel_HiltModules {
  private SelectLanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectLanguageViewModel.class)
    public abstract ViewModel binds(SelectLanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectLanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
