package com.draleren.app.ui.screens.donation;

public final class DonationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the class name used as the lazy map key; it must match the view model's fully qualified
   * name.
   */
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.donation.DonationViewModel";

  // Keeps the key class type referenced so it is retained by the shrinker.
  static DonationViewModel keepFieldType;
}
