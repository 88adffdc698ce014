/*
 * Wraps exactly one RecitationNavigation, which needs its own serializer to compile.
 */
package com.draleren.app.ui.navigation

import com.draleren.app.data.domain.model.RecitationNavigation
import kotlinx.serialization.Serializable

@Serializable
data class NavRecitation(
    val recitation: RecitationNavigation,
)
