/*
 * Draws one row of a lazy country list, chosen by index from items. Tapping anywhere on the
 * full-width row passes that item to onCountrySelected. The LazyItemScope argument is not used.
 */
package com.draleren.app.ui.screens.donation.payments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.countryCodeToEmoji

class CountryItemContent(
    val items: List<CountryListItemUi>,
    val onCountrySelected: (item: CountryListItemUi) -> Unit,
    ) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
             scope: LazyItemScope,
             index: Int,
    ) {
        // The index must be below items.size, or this lookup throws. A list sized from a different
        // list could fail here.
        val item = items[index]

        // clickable comes before padding in the chain, so the 8dp vertical padding is part of the
        // tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onCountrySelected(item) }
                )
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is the countryCodeToEmoji result for the item's code, then one space, then
            // the name.
            Text.Body.L("${item.countryCode.countryCodeToEmoji()} ${item.name}")
        }
    }
}
