/*
 * Holds the class name used as the lazy map key, plus a field typed with that class.
 */
package com.draleren.app.ui.screens.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
