/*
 * Contributes LearnRecitationViewModel to Dagger maps keyed lazily by its class. BindsModule binds
 * the concrete type as a ViewModel entry, and KeyModule supplies true for that key. Private
 * constructors keep the holder and module classes from being instantiated.
 */
package com.draleren.app.ui.screens.learnrecitation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LearnRecitationViewModel_HiltModules {
  private LearnRecitationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LearnRecitationViewModel.class)
    public abstract ViewModel binds(LearnRecitationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LearnRecitationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
