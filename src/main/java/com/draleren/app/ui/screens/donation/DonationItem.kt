/*
 * Renders one donation entry from a UserInfo: an emoji from the country code (or a fallback
 * symbol), the donor's name with an optional message, and the formatted amount, followed by a
 * divider. The outer Column stacks the row above the divider. Inside the Row, the middle Column
 * takes the remaining width, which keeps the amount at the row's end.
 */
package com.draleren.app.ui.screens.donation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.draleren.app.R
import com.draleren.app.data.domain.model.UserInfo
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.S
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.countryCodeToEmoji

@Composable
fun DonationItem(modifier: Modifier = Modifier, data: UserInfo) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null and empty codes both take the fallback branch, so countryCodeToEmoji is only
            // called on a non-empty code.
            if (!data.countryCode.isNullOrEmpty()) {
                Text.Body.L(text = data.countryCode.countryCodeToEmoji())
            } else {
                // Globe shown when the donor's country is unknown
                Text.Body.L(text = "\uD83C\uDF0E")
            }
            // weight(1f) gives this column all the width left after the emoji and the amount, so
            // long names or messages wrap here instead of pushing the amount out.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A name made only of whitespace counts as blank and shows the anonymous string
                // resource. Rows with isUser set are drawn semi-bold.
                Text(
                    text = if (data.name.isBlank()) {
                        stringResource(R.string.donation_anonymous)
                    } else {
                        data.name
                    },
                    fontWeight = if (data.isUser) FontWeight.SemiBold else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The message line is omitted when null or empty, so the 4.dp spacing only appears
                // between lines that are present.
                if (!data.message.isNullOrEmpty()) {
                    Text.Body.S(text = data.message)
                }
            }
            // The amount is shown as the preformatted string, and the numeric contribution field
            // is not read here.
            Text.Body.L(
                text = data.contributionFormatted,
            )
        }
        // Each item draws its own divider beneath its row.
        HorizontalDivider()
    }
}

/**
 * Renders the item in both light and dark themes with a sample UserInfo.
 */
@PreviewLightDark
@Composable
private fun DonationItemPreview() {
    AppTheme {
        DonationItem(
            data = UserInfo(
                name = "ÐÐ¾Ð²Ñ‹Ð¹ Ð¸Ð¼Ñ",
                countryCode = "US",
                isUser = false,
                contribution = 40,
                contributionFormatted = "€40",
                message = "Some message",
            ),
        )
    }
}
