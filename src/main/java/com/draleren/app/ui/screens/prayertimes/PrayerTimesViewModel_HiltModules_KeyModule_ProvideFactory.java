/*
 * Provides the KeyModule marker for PrayerTimesViewModel. create hands out a single instance from
 * a lazily initialized holder class. get boxes the result of provide, which forwards to
 * KeyModule.provide and so always yields true.
 */
package com.draleren.app.ui.screens.prayertimes;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrayerTimesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrayerTimesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrayerTimesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PrayerTimesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrayerTimesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
