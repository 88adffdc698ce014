/*
 * Serializable data class carrying one Boolean, showPaymentTitle, used in equals, hashCode and
 * encoding.
 */
package com.draleren.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Support(
    val showPaymentTitle : Boolean
)
