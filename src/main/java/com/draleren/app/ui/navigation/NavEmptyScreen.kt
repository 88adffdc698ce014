/*
 * A serializable singleton without fields, naming the empty destination.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavEmptyScreen
