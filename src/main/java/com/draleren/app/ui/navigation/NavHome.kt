/*
 * A fieldless serializable object; every reference is the same instance.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavHome
