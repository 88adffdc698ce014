/*
 * Keeps the PreferencesViewModel map key as a string for the view model binding. The value must
 * equal the class's fully qualified name.
 */
package com.draleren.app.ui.screens.preferences;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "unchecked"
})
public final class PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * PreferencesViewModel
   */
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.preferences.PreferencesViewModel";

  @SuppressWarnings({
      "InlineMeSuggester",
      "unused"
  })
  static PreferencesViewModel keepFieldType;
}
