/*
 * Keeps the fully qualified LearnRecitationViewModel name used as the KeyModule entry's lazy class
 * key.
 */
package com.draleren.app.ui.screens.learnrecitation;

public final class LearnRecitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.draleren.app.ui.screens.learnrecitation.LearnRecitationViewModel";

  static LearnRecitationViewModel keepFieldType;
}
