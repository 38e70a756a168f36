/*
 * Draws the dashboard's tiles and feature card and the onboarding texts and button area. Every
 * tile look ends in the private Tile, which varies only the title color and whether a click is
 * set. The Composer-taking @JvmStatic forms hand their arguments to ButtonRendererCalls, which
 * calls back into this object's composables, so a changed parameter list here must be carried into
 * that Java class as well.
 */
package app.ui9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screens2.StyledText
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import app.R

/**
 * The feature tile of the dashboard cards (climate, departure planner, ...) in the looks that a
 * feature's state picks: plain, a link to the feature, an alert, a notice, or the tile with a
 * switch; plus the headline and body texts of the onboarding screens. A compact tile has smaller
 * insets. The forms that take the composer and the changed masks first are for code that holds the
 * composer itself; they go through ButtonRendererCalls.
 */
object ButtonRenderer {

    /**
     * The plain tile passes no click, so of the four tile looks it alone cannot be tapped.
     */
    @Composable
    fun PlainTile(title: String, modifier: Modifier = Modifier, isCompact: Boolean = false) {
        Tile(title, LocalSemanticColors.current.onSurface, modifier, isCompact, null)
    }

    /**
     * Same title color as the plain tile; only the click handler tells the two apart.
     */
    @Composable
    fun LinkTile(title: String, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit) {
        Tile(title, LocalSemanticColors.current.onSurface, modifier, isCompact, onClick)
    }

    /**
     * Differs from LinkTile only in drawing the title in the error color.
     */
    @Composable
    fun AlertTile(title: String, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit) {
        Tile(title, LocalSemanticColors.current.error, modifier, isCompact, onClick)
    }

    /**
     * Differs from LinkTile only in the tertiary title color.
     */
    @Composable
    fun NoticeTile(title: String, modifier: Modifier = Modifier, isCompact: Boolean = false, onClick: () -> Unit) {
        Tile(title, LocalSemanticColors.current.tertiary, modifier, isCompact, onClick)
    }

    /** The tile with a switch; the switch shows only when [showSwitch]. */
    @Composable
    fun ControlTile(
        title: String,
        subtitle: String,
        description: String,
        checked: Boolean,
        showSwitch: Boolean,
        switchEnabled: Boolean,
        modifier: Modifier = Modifier,
        descriptionColor: Color? = null,
        onCheckedChange: (Boolean) -> Unit,
        onClick: () -> Unit,
    ) {
        val dimensions = LocalDimensions.current
        ListItemSurface(modifier = modifier.fillMaxWidth(), onClick = onClick) {
            Row(Modifier.padding(dimensions.medium), verticalAlignment = Alignment.CenterVertically) {
                // The text column takes the width the switch leaves, so a long title wraps instead
                // of pushing the switch off the row.
                Column(Modifier.weight(1f)) {
                    StyledText(text = title, style = LocalTypography.current.titleMedium)
                    // An empty subtitle or description draws no line at all, so no blank gap
                    // follows the title.
                    if (subtitle.isNotEmpty()) {
                        StyledText(text = subtitle, style = LocalTypography.current.bodyMedium)
                    }
                    if (description.isNotEmpty()) {
                        // Without a descriptionColor the description uses onTertiary, the same
                        // color as the expanded text of render.
                        StyledText(
                            text = description,
                            style = LocalTypography.current.bodySmall,
                            color = descriptionColor ?: LocalSemanticColors.current.onTertiary,
                        )
                    }
                }
                // With showSwitch false, checked, switchEnabled and onCheckedChange have no
                // effect, while a click on the row still reaches onClick.
                if (showSwitch) {
                    Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = switchEnabled)
                }
            }
        }
    }

    /** The plain tile while the feature's state loads. */
    @Composable
    fun Loading(title: String, modifier: Modifier = Modifier, isCompact: Boolean = false) {
        // The plain tile with its modifier passed through loadingPlaceholder(true), so it keeps
        // the plain tile's title color, insets and lack of a click.
        Tile(title, LocalSemanticColors.current.onSurface, modifier.loadingPlaceholder(true), isCompact, null)
    }

    /**
     * Drawn as a link tile: primaryLabel becomes the title and onPrimaryClick its click.
     */
    @Composable
    fun Prompt(modifier: Modifier = Modifier, primaryLabel: String, isCompact: Boolean = false, onPrimaryClick: () -> Unit) {
        LinkTile(primaryLabel, modifier, isCompact, onPrimaryClick)
    }

    /**
     * Drawn as an alert tile, so the title appears in the error color.
     */
    @Composable
    fun Action(modifier: Modifier = Modifier, title: String, isCompact: Boolean = false, onAction: () -> Unit) {
        AlertTile(title, modifier, isCompact, onAction)
    }

    /**
     * Drawn as a notice tile: the message is the title, in the tertiary color, and a click calls
     * onRetry.
     */
    @Composable
    fun Retry(modifier: Modifier = Modifier, message: String, isCompact: Boolean = false, onRetry: () -> Unit) {
        NoticeTile(message, modifier, isCompact, onRetry)
    }

    /**
     * Headline and BodyText differ only in typography; neither adds padding, so spacing comes from
     * the caller's modifier.
     */
    @Composable
    fun Headline(modifier: Modifier = Modifier, text: String) {
        StyledText(text = text, modifier = modifier, style = LocalTypography.current.headlineMedium)
    }

    @Composable
    fun BodyText(modifier: Modifier = Modifier, text: String) {
        StyledText(text = text, modifier = modifier, style = LocalTypography.current.bodyMedium)
    }

    /** The feature card of the dashboard: its title, subtitle and, while expanded, its text. */
    @Composable
    fun render(
        title: String,
        subtitle: String,
        text: String,
        isHighlighted: Boolean,
        isExpanded: Boolean,
        isLoading: Boolean,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)?,
    ) {
        val dimensions = LocalDimensions.current
        ListItemSurface(modifier = modifier.fillMaxWidth().loadingPlaceholder(isLoading), onClick = onClick) {
            Column(Modifier.padding(dimensions.medium)) {
                val colors = LocalSemanticColors.current
                // A highlighted card shows its title in the error color, as an alert tile does;
                // otherwise onSurface.
                StyledText(text = title, style = LocalTypography.current.titleMedium, color = if (isHighlighted) colors.error else colors.onSurface)
                StyledText(text = subtitle, style = LocalTypography.current.bodyMedium)
                // The text line needs both an expanded card and non-empty text; a collapsed card
                // hides it even when text is set.
                if (isExpanded && text.isNotEmpty()) {
                    StyledText(text = text, style = LocalTypography.current.bodySmall, color = colors.onTertiary)
                }
            }
        }
    }

    /** A screen's content above its buttons, which stand at the bottom. */
    @Composable
    fun ButtonArea(modifier: Modifier = Modifier, content: @Composable () -> Unit, buttons: @Composable () -> Unit) {
        Column(modifier.fillMaxWidth()) {
            // A Column measures weighted children after the others, so the buttons get their
            // height first and the content is held to what remains; fill = false lets short
            // content keep its own height instead of stretching.
            Box(Modifier.weight(1f, fill = false)) { content() }
            Column(Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) { buttons() }
        }
    }

    /**
     * ButtonArea for code holding the composer: content and buttons take a composer and a changed
     * mask, and changed and defaults are forwarded unchanged.
     */
    @JvmStatic
    fun render(modifier: Modifier, content: Function2<Composer, Int, Any?>, buttons: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        ButtonRendererCalls.buttonArea(modifier, content, buttons, composer, changed, defaults)

    /**
     * Same path as the render above, but it accepts a null modifier, which ButtonRendererCalls
     * replaces with Modifier.Companion.
     */
    @JvmStatic
    fun renderLayout(modifier: Modifier?, content: Function2<Composer, Int, Any?>, buttons: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        ButtonRendererCalls.buttonArea(modifier, content, buttons, composer, changed, defaults)

    /**
     * Headline form; changed is dropped and the headline is composed with both masks at zero, as
     * is the BodyText form below.
     */
    @JvmStatic
    fun render(changed: Int, modifier: Modifier, text: String, composer: Composer) = ButtonRendererCalls.headline(modifier, text, composer)

    @JvmStatic
    fun renderSecondary(changed: Int, modifier: Modifier, text: String, composer: Composer) = ButtonRendererCalls.bodyText(modifier, text, composer)

    /**
     * Draws the shared SecondaryButton, always enabled, with text and onClick; changed and
     * defaults are dropped.
     */
    @JvmStatic
    fun renderError(changed: Int, defaults: Int, modifier: Modifier, text: String, onClick: () -> Unit, composer: Composer) =
        ButtonRendererCalls.secondaryButton(modifier, text, onClick, composer)

    /**
     * Primary button that is always enabled and shows isLoading; a non-null tag becomes its test
     * tag.
     */
    @JvmStatic
    fun renderTagged(changed: Int, defaults: Int, modifier: Modifier, text: String, tag: String?, onClick: () -> Unit, composer: Composer, isLoading: Boolean) =
        ButtonRendererCalls.primaryButton(modifier, text, tag, onClick, true, isLoading, composer)

    /**
     * Primary button whose enabled state is the caller's, with isLoading fixed to false.
     */
    @JvmStatic
    fun renderButton(changed: Int, defaults: Int, modifier: Modifier, text: String, tag: String?, onClick: () -> Unit, composer: Composer, enabled: Boolean) =
        ButtonRendererCalls.primaryButton(modifier, text, tag, onClick, enabled, false, composer)

    /**
     * Kind 0 with no click, so it is always the plain tile, with no test tag added.
     */
    @JvmStatic
    fun statusPanel(changed: Int, defaults: Int, modifier: Modifier, title: String, composer: Composer, isCompact: Boolean) =
        ButtonRendererCalls.tile(0, modifier, title, null, isCompact, composer)

    /**
     * Kind 1, a link tile; with onClick null it falls back to the plain tile.
     */
    @JvmStatic
    fun statusPanelWithAction(changed: Int, defaults: Int, modifier: Modifier, title: String, tag: String?, onClick: (() -> Unit)?, composer: Composer, isCompact: Boolean) =
        ButtonRendererCalls.tile(1, ButtonRendererCalls.tagged(modifier, tag), title, onClick, isCompact, composer)

    /**
     * Kind 2, an alert tile, under the same null-click fallback.
     */
    @JvmStatic
    fun statusCardWithAction(changed: Int, defaults: Int, modifier: Modifier, title: String, tag: String?, onClick: (() -> Unit)?, composer: Composer, isCompact: Boolean) =
        ButtonRendererCalls.tile(2, ButtonRendererCalls.tagged(modifier, tag), title, onClick, isCompact, composer)

    /**
     * Kind 3, which ButtonRendererCalls.tile reaches through its default case as the notice tile.
     */
    @JvmStatic
    fun statusBannerWithAction(changed: Int, defaults: Int, modifier: Modifier, title: String, tag: String?, onClick: (() -> Unit)?, composer: Composer, isCompact: Boolean) =
        ButtonRendererCalls.tile(3, ButtonRendererCalls.tagged(modifier, tag), title, onClick, isCompact, composer)

    @Composable
    private fun Tile(
        title: String,
        titleColor: Color,
        modifier: Modifier,
        isCompact: Boolean,
        onClick: (() -> Unit)?,
    ) {
        val dimensions = LocalDimensions.current
        ListItemSurface(modifier = modifier.fillMaxWidth(), onClick = onClick) {
            // Compact tiles use the small inset on all sides and others the medium one, so a
            // compact Retry tile gets dimensions.small padding.
            Column(Modifier.padding(if (isCompact) dimensions.small else dimensions.medium)) {
                StyledText(text = title, style = LocalTypography.current.titleMedium, color = titleColor)
            }
        }
    }

    /** A back button: the back arrow ([contentDescription] for accessibility), calling [onClick]. */
    @Composable
    fun BackButton(modifier: Modifier = Modifier, contentDescription: String? = null, onClick: () -> Unit) {
        // The modifier goes to the IconButton, so it shapes the touch target, not the icon inside
        // it.
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription)
        }
    }

    /** [BackButton] for code that holds the composer itself (app.preview2's PreviewLambda). */
    @JvmStatic
    fun render(changed: Int, defaults: Int, modifier: Modifier?, contentDescription: String?, onClick: () -> Unit, composer: Composer) =
        ButtonRendererCalls.backButton(modifier, contentDescription, onClick, composer, changed, defaults)
}
