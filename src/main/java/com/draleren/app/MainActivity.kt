package com.draleren.app

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.draleren.app.ui.design.theme.AppTheme
import com.draleren.app.ui.navigation.AppNavHost
import com.draleren.app.ui.navigation.NavHome
import com.draleren.app.util.LanguageController
import com.draleren.app.util.LocalizedResources
import com.draleren.app.util.ReviewController
import com.draleren.app.util.SnackbarController
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher and the host of the Compose app: AppNavHost in the app theme, with the snackbars,
 * language changes and review prompts sent through the util controllers.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * viewModels() keeps this view model across recreate() and configuration changes, which the
     * startDestination check below relies on.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        // The stored language, applied as BaseActivity applies it.
        super.attachBaseContext(newBase.withStoredLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreate(). It runs before the view model is
        // initialized or the content is set.
        LocalizedResources.init(application as PrayerApplication)
        // A recreated activity keeps its view model, whose start destination is already set.
        if (viewModel.state.startDestination == null) viewModel.initialize()

        // lifecycleScope cancels this collector when the activity is destroyed, and the next
        // onCreate starts a fresh one.
        lifecycleScope.launch {
            ReviewController.events.collect {
                val manager = ReviewManagerFactory.create(this@MainActivity)
                // feedbackShown runs only after a successful request and a completed launch. A
                // failed request leaves it uncalled.
                manager.requestReviewFlow().addOnSuccessListener { info ->
                    manager.launchReviewFlow(this@MainActivity, info)
                        .addOnCompleteListener { viewModel.feedbackShown() }
                }
            }
        }

        setContent {
            // Nothing is shown until the stored language has decided the start destination.
            val startDestination = viewModel.state.startDestination ?: return@setContent
            val navController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }

            LaunchedEffect(Unit) {
                LanguageController.events.collect {
                    // Home replaces the picker (or any screen), and the activity is recreated so
                    // that attachBaseContext applies the new language.
                    navController.navigate(NavHome) {
                        // Popping up to the graph id inclusively clears the whole back stack, so
                        // Home is the only entry left.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                    recreate()
                }
            }
            LaunchedEffect(Unit) {
                SnackbarController.events.collect { event ->
                    val result = snackbarHostState.showSnackbar(event.message, event.action?.name)
                    if (result == SnackbarResult.ActionPerformed) event.action?.action?.invoke()
                }
            }

            AppTheme {
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                    AppNavHost(Modifier.padding(padding), navController, startDestination)
                }
            }
        }
    }
}
