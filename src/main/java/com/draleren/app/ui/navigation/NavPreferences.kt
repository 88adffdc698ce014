/*
 * A fieldless serializable singleton, so its encoding holds no values.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object NavPreferences
