/*
 * A serializable object without properties, so it has no arguments.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object NavPrayerTimes
