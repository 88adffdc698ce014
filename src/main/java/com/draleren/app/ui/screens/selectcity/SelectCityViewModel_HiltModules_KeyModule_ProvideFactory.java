/*
 * Supplies the boxed KeyModule value for SelectCityViewModel, always true, from one shared factory
 * object.
 */
package com.draleren.app.ui.screens.selectcity;

import dagger.internal.Factory;

public final class SelectCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectCityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily the first time create() loads the holder class; JVM class initialisation
     * makes this a single instance for all callers.
     */
    static final SelectCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
