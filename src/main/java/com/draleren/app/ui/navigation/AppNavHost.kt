/*
 * Builds the app's navigation graph and hosts it, mapping each route class to the screen
 * composable shown for it. AppNavHost creates one graph-builder lambda per navController and hands
 * it, with the start destination, to NavHost. NavHost then follows that controller's back stack to
 * choose which registered composable to show. Every screen receives the same navController so it
 * can navigate onward. Routes that carry arguments are decoded from the back-stack entry before
 * their screen is called.
 */
package com.draleren.app.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.draleren.app.ui.screens.authornote.AuthorNoteNavigation
import com.draleren.app.ui.screens.donation.DonationScreenNavigation
import com.draleren.app.ui.screens.donation.payments.PaymentsScreenNavigation
import com.draleren.app.ui.screens.home.HomeScreenNavigation
import com.draleren.app.ui.screens.learnrecitation.LearnRecitationNavigation
import com.draleren.app.ui.screens.learnrecitation.recitation.RecitationNavigation
import com.draleren.app.ui.screens.preferences.PreferencesNavigation
import com.draleren.app.ui.screens.prayertimes.PrayerTimesNavigation
import com.draleren.app.ui.screens.salah.SalahNavigation
import com.draleren.app.ui.screens.salahpreparation.SalahPreparationNavigation
import com.draleren.app.ui.screens.selectcity.SelectCityNavigation
import com.draleren.app.ui.screens.settings.SettingsNavigation
import com.draleren.app.ui.screens.support.SupportScreenNavigation
import com.draleren.app.ui.screens.wudhu.WudhuNavigation

// PreferencesNavigation is marked ExperimentalMaterial3Api.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: Any = NavHome,
) {
    // Keying remember on navController keeps the same builder lambda across recompositions; a new
    // controller yields a new lambda that captures it, so screens never navigate through a stale
    // controller.
    val builder: NavGraphBuilder.() -> Unit = remember(navController) {
        {
            // The content here is a lambda held outside this function and passed by name instead
            // of a trailing block.
            composable<NavLanguagePicker>(
                enterTransition = null, exitTransition = null, content = ComposableSingletonsAppNavHostKt.languagePickerContent
            )
            // Passing null for both transitions turns off the enter and exit animations for this
            // destination; every route up to NavEmptyScreen does the same.
            composable<NavHome>(enterTransition = null, exitTransition = null) { _ ->
                HomeScreenNavigation(navController)
            }
            composable<NavSettings>(enterTransition = null, exitTransition = null) { _ ->
                SettingsNavigation(navController)
            }

            composable<NavSelectCity>(enterTransition = null, exitTransition = null) { _ ->
                SelectCityNavigation(navController = navController)
            }
            composable<NavPrayerTimes>(enterTransition = null, exitTransition = null) { _ ->
                PrayerTimesNavigation(navController = navController)
            }
            composable<NavPreferences>(enterTransition = null, exitTransition = null) { _ ->
                PreferencesNavigation(navController = navController)
            }
            composable<NavWudhu>(enterTransition = null, exitTransition = null) { _ ->
                WudhuNavigation(navController = navController)
            }
            composable<NavRecitation>(enterTransition = null, exitTransition = null) {
                // toRoute rebuilds the NavRecitation instance from this entry's saved arguments,
                // so the recitation value supplied when navigating arrives here unchanged.
                val args = it.toRoute<NavRecitation>()
                RecitationNavigation(
                    navController = navController,

                    recitationNavigation = args.recitation
                )
            }
            composable<NavAuthorsNote>(enterTransition = null, exitTransition = null) { _ ->
                AuthorNoteNavigation(navController = navController)
            }
            composable<NavRecitations>(enterTransition = null, exitTransition = null) { _ ->
                LearnRecitationNavigation(navController = navController)
            }

            composable<NavSalah>(enterTransition = null, exitTransition = null) {
                // The salahType chosen by the caller is read back from the route object in the
                // same way, then passed on to the screen.
                val args = it.toRoute<NavSalah>()
                SalahNavigation(
                    navController = navController,
                    salahType = args.salahType
                )
            }

            composable<NavSalahPreparation>(enterTransition = null, exitTransition = null) {
                SalahPreparationNavigation(
                    navController = navController
                )
            }

            // Like the language picker, this route uses a content lambda defined outside this
            // function.
            composable<NavEmptyScreen>(
                enterTransition = null, exitTransition = null, content = ComposableSingletonsAppNavHostKt.emptyScreenContent
            )

            // Donations, Payments and Support pass no transition arguments, so they get NavHost's
            // default enter and exit animations, unlike the routes above.
            composable<Donations> { _ ->
                DonationScreenNavigation(navController = navController)
            }
            composable<Payments> { _ ->
                PaymentsScreenNavigation(navController = navController)
            }
            composable<Support> {
                // showPaymentTitle comes from the Support route the caller navigated with, letting
                // one screen serve callers that do and do not want the payment title.
                val args = it.toRoute<Support>()
                SupportScreenNavigation(
                    navController = navController,
                    showPaymentTitle = args.showPaymentTitle
                )
            }
        }
    }

    // startDestination must be one of the route types registered in builder; the default NavHome
    // is registered above.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = builder,
    )
}
