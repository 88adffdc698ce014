/*
 * Supplies the KeyModule map value for SelectLanguageViewModel, the constant true boxed as a
 * Boolean, through one shared factory instance.
 */
package com.draleren.app.ui.screens.selectlanguage;

import dagger.internal.Factory;

public final class SelectLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectLanguageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() call through the holder idiom; JVM class initialisation makes
     * that happen only once, so every caller gets the same object.
     */
    static final SelectLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
