/*
 * Holds the class-name string that keys the BindsModule map entry for SelectLanguageViewModel
 * lazily.
 */
package com.draleren.app.ui.screens.selectlanguage;

public final class SelectLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectLanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.draleren.app.ui.screens.selectlanguage.SelectLanguageViewModel";
}
