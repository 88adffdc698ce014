/*
 * When invoked, passes the reciter held in item to onSelectReciter and drops the rest of the
 * SalahReciter.
 */
package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.SalahReciter

internal class ReciterSelectAction(private val onSelectReciter: (Reciter) -> Unit, val item: SalahReciter) : () -> Unit {
    override fun invoke() {
        onSelectReciter(item.reciter)
    }
}
