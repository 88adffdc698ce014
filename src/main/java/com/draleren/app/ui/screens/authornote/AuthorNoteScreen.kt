/*
 * Shows a fixed author's note screen: a top app bar with a back button above a body built from an
 * HTML string resource. AuthorNoteNavigation connects the back action to the NavController's
 * navigateUp, so AuthorNoteScreen has no navigation dependency and only calls the lambda it is
 * given.
 */
package com.draleren.app.ui.screens.authornote

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import com.draleren.app.R
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text
import com.draleren.app.util.toAnnotatedString

@Composable
fun AuthorNoteNavigation(navController: NavController){
    AuthorNoteScreen(
        onNavigateBack = { navController.navigateUp() },
    )
}

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthorNoteScreen(
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text.Title.M(stringResource(R.string.app_authors_note)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_back_24px),
                            contentDescription = "Localized description",
                        )
                    }
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { contentPadding ->
        val spanned = HtmlCompat.fromHtml(stringResource(R.string.author_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The HTML is parsed in legacy mode, which separates block elements with blank lines, and
        // is then turned into an AnnotatedString for display. The scaffold's content padding keeps
        // the text below the top bar. The two later paddings add 16 dp on every side plus a
        // further 16 dp on top, so the text starts 32 dp below the bar.
        Text.Body.M(
            spanned.toAnnotatedString(),
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(16.dp)
                    .padding(top = 16.dp),
        )
    }
}
