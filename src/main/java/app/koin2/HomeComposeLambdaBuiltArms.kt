package app.koin2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.contact.HeaderSpec
import app.theme.ThemeAccessors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui.components.AppText
import app.ui.theme2.ColorRole
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The bodies of [HomeComposeLambda] that its callers build (kind 18 from ScreenContent, 24 from modelCard; kinds 13-20 of
 * TaggedHolder's step cards throw), copied from the original file (app/koin2/HomeComposeLambda.kt, left out of the build: its other kinds
 * draw sheets, charts and pickers that exist nowhere). kind picks the branch, target and extra carry its two inputs.
 */
class HomeComposeLambda : Function2<Composer, Int, Unit> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(screenIndex: Int, listener: Any?, param: Any?) {
        this.kind = screenIndex
        this.target = listener
        this.extra = param
    }

    /** Runs the composable body of [kind] with the caller's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Body() {
        when (kind) {
            // Kinds 13 to 17, 19 and 20 (the onboarding steps' cards that TaggedHolder's render methods build: titled,
            // card, drive card, fixed card, section card, drive item, item) are left out: their one caller,
            // app.ui9.PrivorioOnboardingScreens.renderStepState, is not built and the step classes (app.steps.content)
            // and cards exist nowhere.
            13, 14, 15, 16, 17 -> throw IllegalStateException("arm $kind left out")

            18 -> {
                // The system bars take the background colour of the content's role (the remote-parking theme keeps
                // one for each role), then the child content is invoked with changed = 0, so it never skips.
                val systemUiController = rememberSystemUiController()
                val background = ThemeAccessors.colorScheme.background
                val color = when (target as ColorRole) {
                    ColorRole.Primary -> background.primary
                    ColorRole.Drive -> background.drive
                }
                systemUiController.setSystemBarsColor(Color(color.toULong()))
                (extra as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }

            19, 20 -> throw IllegalStateException("arm $kind left out")

            24 -> {
                val header = extra as HeaderSpec
                // The caller's Modifier is extended with padding, so padding already on it is kept.
                Row(
                    modifier = (target as Modifier).padding(LocalDimensions.current.padding),
                    content = {
                        AppText(
                            text = header.title,
                            modifier = Modifier.weight(1f),
                            style = LocalTypography.current.bodyMedium
                        )
                        // The model's picture is loaded from its address (coil), the placeholder shown until then.
                        AsyncImage(
                            model = header.image,
                            contentDescription = null,
                            modifier = Modifier.weight(1f),
                            placeholder = painterResource(2131232079)
                        )
                    }
                )
            }

            else -> throw IllegalStateException("HomeComposeLambda has no body for kind $kind")
        }
    }
}
