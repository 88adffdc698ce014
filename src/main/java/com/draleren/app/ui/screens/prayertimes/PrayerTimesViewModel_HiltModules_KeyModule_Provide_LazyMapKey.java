/*
 * Stores the string key for PrayerTimesViewModel's marker entry. It is identical to the binding
 * key and must match the class's fully qualified name.
 */
package com.draleren.app.ui.screens.prayertimes;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "unchecked"
})
public final class PrayerTimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * PrayerTimesViewModel
   */
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.prayertimes.PrayerTimesViewModel";

  @SuppressWarnings({
      "InlineMeSuggester",
      "unused"
  })
  static PrayerTimesViewModel keepFieldType;
}
