/*
 * A serializable singleton with no properties, so it holds no data.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object Donations
