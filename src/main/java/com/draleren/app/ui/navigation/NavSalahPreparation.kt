/*
 * Serializable singleton with no properties; its one instance is the whole value.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavSalahPreparation
