/*
 * Returns the SalahModel entries for one Salah type, synchronously.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.SalahModel

interface SalahRepository {
    fun getSalah(salahType: Salah) : List<SalahModel>
}
