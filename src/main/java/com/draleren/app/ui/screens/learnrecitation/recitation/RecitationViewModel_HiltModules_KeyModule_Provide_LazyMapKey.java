/*
 * Holds the string key for the boolean marker entry of RecitationViewModel. It must equal the
 * class's fully qualified name and matches the key used for the view model binding itself.
 */
package com.draleren.app.ui.screens.learnrecitation.recitation;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "unchecked"
})
public final class RecitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * RecitationViewModel
   */
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.learnrecitation.recitation.RecitationViewModel";

  @SuppressWarnings({
      "InlineMeSuggester",
      "unused"
  })
  static RecitationViewModel keepFieldType;
}
