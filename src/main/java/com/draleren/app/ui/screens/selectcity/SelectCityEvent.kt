/*
 * Two city-selection events: a picked city with its country, or a changed search query.
 */
package com.draleren.app.ui.screens.selectcity

public sealed class SelectCityEvent {
  public class OnCitySelected(
    public val city: String,
    public val country: String,
  ) : SelectCityEvent()

  public class OnQueryChanged(
    public val query: String,
  ) : SelectCityEvent()
}
