/*
 * Holds reusable composable item bodies as values in a singleton, so every item call that uses one
 * receives the same lambda instance. The bodies read spacing, colors and typography from the theme
 * locals during composition, so they follow whatever theme is provided above the list.
 */
package app.flow13

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui9.ButtonItemContent
import app.ui9.DemoScreen
import app.ui9.FooterItemContent
import app.ui9.ProgressIndicator
import app.ui9.alertBorder

// Content lambdas for the fixed items of the garage LazyColumn.
internal object LazyItemFactory {

    /**
     * Shows a welcome title in the primary color and a smaller line below it, spaced by the
     * medium, large and medium-large theme dimensions.
     */
    val HeaderItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalDimensions.current.medium))
        Text(
            text = stringResource(R.string.welcome_title),
            color = LocalColors.current.primary,
            style = LocalTypography.current.bodyLarge
        )
        Spacer(Modifier.height(LocalDimensions.current.large))
        Text(
            text = stringResource(R.string.choose_your_vehicles),
            style = LocalTypography.current.bodySmall
        )
        Spacer(Modifier.height(LocalDimensions.current.mediumLarge))
    }

    // Three placeholder vehicle entries.
    val VehicleItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            // Each of the three DemoScreen calls uses identical arguments with alertBorder(true)
            // and is followed by a small spacer, so the column also ends with a gap after the last
            // entry.
            DemoScreen(Modifier.alertBorder(true), "Vehicle", null, false, {})
            Spacer(Modifier.height(LocalDimensions.current.small))
            DemoScreen(Modifier.alertBorder(true), "Vehicle", null, false, {})
            Spacer(Modifier.height(LocalDimensions.current.small))
            DemoScreen(Modifier.alertBorder(true), "Vehicle", null, false, {})
            Spacer(Modifier.height(LocalDimensions.current.small))
        }
    }

    /**
     * Shows a ProgressIndicator spanning the full item width, since fillMaxWidth(1f) takes all the
     * available width.
     */
    val DividerItem: @Composable LazyItemScope.() -> Unit = {
        ProgressIndicator(Modifier.fillMaxWidth(1f), true)
    }

    /**
     * ButtonItem and FooterItem only wrap ButtonItemContent and FooterItemContent, so those
     * composables can be passed as item content.
     */
    val ButtonItem: @Composable LazyItemScope.() -> Unit = {
        ButtonItemContent()
    }

    val FooterItem: @Composable LazyItemScope.() -> Unit = {
        FooterItemContent()
    }
}
