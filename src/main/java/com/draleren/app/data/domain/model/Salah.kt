/*
 * Five prayer constants declared in daily order, so their ordinals follow that order.
 */
package com.draleren.app.data.domain.model

enum class Salah {
    FAJR,
    DHUHR,
    ASR,
    MAGHRIB,
    ISHA,
}
