/*
 * A serializable singleton with no state to encode or restore.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavLanguagePicker
