package com.draleren.app.ui.screens.donation;

public final class DonationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, the same string used by the binds module
   * key.
   */
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.donation.DonationViewModel";

  // Keeps the key class type referenced so it is retained by the shrinker.
  static DonationViewModel keepFieldType;
}
