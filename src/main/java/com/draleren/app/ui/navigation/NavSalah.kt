/*
 * Serializable data class holding one Salah value, so Salah needs a serializer as well.
 */
package com.draleren.app.ui.navigation

import com.draleren.app.data.domain.model.Salah
import kotlinx.serialization.Serializable

@Serializable
data class NavSalah(val salahType: Salah)
