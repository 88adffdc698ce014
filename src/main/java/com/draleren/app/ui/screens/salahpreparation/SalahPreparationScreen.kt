/*
 * Shows a full-screen page of formatted text from a string resource, under a top app bar with a
 * title and a back button. SalahPreparationNavigation connects the screen to navigation and picks
 * the preparation text. SalahPreparationScreen receives only a resource id and a back callback, so
 * it does not depend on a NavController. The text passes through getHtmlText and then
 * spannedToAnnotatedStringPreparation before it is displayed.
 */
package com.draleren.app.ui.screens.salahpreparation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.util.getHtmlText
import com.draleren.app.util.spannedToAnnotatedStringPreparation

/**
 * The back button calls navigateUp, which pops one destination off the back stack. The text
 * resource is fixed to condition_preparation_text.
 */
@Composable
fun SalahPreparationNavigation(
    modifier: Modifier = Modifier,
    navController: NavController,
) {
    SalahPreparationScreen(modifier = modifier, onNavigateBack = {
        navController.navigateUp()
    }, resId = R.string.condition_preparation_text)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalahPreparationScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit, @StringRes resId: Int
) {
    // Scaffold passes contentPadding to the content lambda. Applying it to the Column keeps the
    // body below the top bar.
    Scaffold(modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            TopAppBar(title = {
                com.draleren.app.ui.design.typography.Text.Title.M(
                    stringResource(R.string.app_salah_preparation_title)
                )
            },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            painter = painterResource(R.drawable.arrow_back_24px),
                            contentDescription = "Localized description"
                        )
                    }
                })
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // This is the Column's only child, so spacedBy adds no gap. verticalScroll lets
                // text longer than the screen scroll inside the padded area.
                Text(
                    text = spannedToAnnotatedStringPreparation(getHtmlText(resId)),
                )
            }
        })
}
