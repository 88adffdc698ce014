/*
 * Exposes KeyModule's boolean contribution as a Factory. Both get and the static provide delegate
 * to KeyModule.provide.
 */
package com.draleren.app.ui.screens.wudhu;

import dagger.internal.Factory;

public final class WudhuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance, because the holder class creates it once on first
   * access.
   */
  public static WudhuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WudhuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WudhuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WudhuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
