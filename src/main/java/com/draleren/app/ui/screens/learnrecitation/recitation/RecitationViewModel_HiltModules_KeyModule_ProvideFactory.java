/*
 * Supplies the boolean marker that KeyModule contributes for RecitationViewModel. create returns
 * one shared instance held in a nested holder class, which the JVM initializes on first use. get
 * and provide both delegate to KeyModule.provide, so the value is always true.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
