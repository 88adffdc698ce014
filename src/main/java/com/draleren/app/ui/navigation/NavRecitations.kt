/*
 * A serializable singleton with no fields, unlike the single-recitation class.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavRecitations
