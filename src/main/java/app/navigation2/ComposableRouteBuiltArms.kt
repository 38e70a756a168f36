package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui10.FontProvider
import app.ui10.WizardSuccessScreen

/**
 * One class serving the navigation destinations of the home-charging tariff wizard, chosen by [classId].
 *
 * The destinations its callers build (the original, app/navigation2/ComposableRoute.java, is left out of the build:
 * it names the two screens by facade classes that exist nowhere, `screens.UsageTypeEvent` and
 * `screens.MoreScreenViewModel`, and its third destination casts to a made-up library type): 0, the wizard's
 * onboarding ("KOLA_WIZARD_ONBOARDING_ROUTE": [FontProvider.KolaWizardOnboardingScreen], [action] moving on to the
 * electric plan selection), and 1, its success ("KOLA_WIZARD_SUCCESS_ROUTE": [WizardSuccessScreen], [action] going
 * to the overview), as app.compose.ScreenContentLambda builds them. Any other classId (the payment screen, built by no
 * caller) throws [IllegalStateException].
 */
class ComposableRoute(
    @JvmField val classId: Int,
    @JvmField val action: Function0<*>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the destination's screen with its composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val onAction: () -> Unit = { action.invoke() }
        val body: @Composable () -> Unit = when (classId) {
            0 -> { { FontProvider.KolaWizardOnboardingScreen(onAction) } }
            1 -> { { WizardSuccessScreen(onAction) } }
            else -> throw IllegalStateException("ComposableRoute destination $classId is built by no caller")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
