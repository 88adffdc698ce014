/*
 * A property-free serializable object; its serialized form carries no fields.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavAuthorsNote
