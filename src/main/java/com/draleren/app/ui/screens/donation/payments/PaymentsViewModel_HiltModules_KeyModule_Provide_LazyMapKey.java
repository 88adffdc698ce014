/*
 * Holds the PaymentsViewModel name string used as the KeyModule entry's lazy class key.
 */
package com.draleren.app.ui.screens.donation.payments;

public final class PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.donation.payments.PaymentsViewModel";

  static PaymentsViewModel keepFieldType;
}
