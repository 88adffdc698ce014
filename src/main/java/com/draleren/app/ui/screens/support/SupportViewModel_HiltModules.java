/*
 * Registers SupportViewModel in two maps keyed by its lazy class key. BindsModule places the
 * instance binding in a map of ViewModel, and KeyModule places a boolean under the same key.
 */
package com.draleren.app.ui.screens.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    public abstract ViewModel binds(SupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportViewModel.class)
    public static boolean provide() {
      // The constant true carries no other data. The key it is stored under identifies the view
      // model.
      return true;
    }
  }
}
