/*
 * Stores the string form of the PrayerTimesViewModel map key for the view model binding. It must
 * stay equal to the class's fully qualified name.
 */
package com.draleren.app.ui.screens.prayertimes;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "unchecked"
})
public final class PrayerTimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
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
