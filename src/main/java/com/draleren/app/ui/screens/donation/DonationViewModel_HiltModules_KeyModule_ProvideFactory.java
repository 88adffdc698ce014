/*
 * Serves the boolean from DonationViewModel_HiltModules.KeyModule.provide as a factory with no
 * inputs. create() returns one cached factory object.
 */
package com.draleren.app.ui.screens.donation;

import dagger.internal.Factory;

public final class DonationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DonationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder initialisation creates the single factory only when create() is first called.
   */
  private static final class InstanceHolder {
    static final DonationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
