/*
 * Supplies the KeyModule's boolean entry as a Factory: get() boxes the value from
 * KeyModule.provide(), which is always true.
 */
package com.draleren.app.ui.screens.learnrecitation;

import dagger.internal.Factory;

public final class LearnRecitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no state, so one instance, created on first use of InstanceHolder, is shared
   * by every caller.
   */
  public static LearnRecitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LearnRecitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LearnRecitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnRecitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
