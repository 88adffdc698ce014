/*
 * Stores HomeViewModel's fully qualified name as the KeyModule lazy map key.
 */
package com.draleren.app.ui.screens.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
