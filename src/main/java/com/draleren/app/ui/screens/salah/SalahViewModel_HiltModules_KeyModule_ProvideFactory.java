/*
 * Supplies the KeyModule map value for SalahViewModel as a Boolean through one shared factory
 * instance.
 */
package com.draleren.app.ui.screens.salah;

import dagger.internal.Factory;

public final class SalahViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SalahViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SalahViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds INSTANCE when create() first touches this class, and JVM class
   * initialisation runs that step once, even across threads.
   */
  private static final class InstanceHolder {
    static final SalahViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalahViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
