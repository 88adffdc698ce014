/*
 * Holds the class name used as the lazy map key, plus a field typed with that class.
 */
package com.draleren.app.ui.screens.support;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.support.SupportViewModel";

  static SupportViewModel keepFieldType;
}
