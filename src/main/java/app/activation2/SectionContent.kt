/*
 * Renders section-header items for a lazy list, with kind choosing the content. Kind 0 emits only
 * a header row with its title. Any other kind first emits a Divider.render whose height is the
 * theme's iconSize, then a header, then a hint line in the secondary text color and labelMedium
 * style. That hint line is padded below by iconSize and at the sides by the theme margin. Both
 * branches pass the header through ChargingScreens2.renderItem, and the companion holds one
 * instance per kind for callers to share.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.activation2

import androidx.compose.foundation.lazy.LazyItemScope
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import app.textfield.ListHeaderData
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.ChargingScreens2
import app.ui9.Divider
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl

// The skip check under the name the composer code calls (Composer.skipping).
private fun ComposerImpl.isSkipping() = skipping

class SectionContent(
    private val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val ctx = composer

        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val title = GuestUserScreens.stringResource(composer, 2131886191)
                    val headerData = ListHeaderData(title = title)
                    ChargingScreens2.renderItem(headerData, ctx, 0)
                }
            }

            else -> {
                // Same skip rule as kind 0: with changed 16 and a skipping composer, nothing is
                // emitted. With changed 17, the content is always rebuilt.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The theme's Dimensions are read once here and reused for the gap height and
                    // the hint's bottom padding. The cast throws if the local holds another type.
                    val theme = composerImpl.consume(SurfaceStyle.style) as Dimensions

                    Divider.render(
                        Modifier.height(theme.iconSize),
                        ctx
                    )

                    val title = GuestUserScreens.stringResource(composer, 2131886213)
                    val headerData = ListHeaderData(title = title)
                    ChargingScreens2.renderItem(headerData, ctx, 0)

                    val hintText = GuestUserScreens.stringResource(composer, 2131886192)
                    val hintColor = (composerImpl.consume(SemanticColorDefaults.style) as SemanticColors).secondaryText()
                    val hintStyle = (composerImpl.consume(TypographyDefaults.style) as Typography).labelMedium

                    // The bottom padding comes first, then the horizontal padding from the margin,
                    // which is read again from the same local.
                    val hintModifier = Modifier.padding(
                        bottom = theme.iconSize
                    ).padding(
                        horizontal = (composerImpl.consume(SurfaceStyle.style) as Dimensions).margin
                    )

                    // Unlike the header, the hint is drawn directly with StyledText.render and
                    // carries its own padded modifier.
                    StyledText.render(
                        0, 0, 0, 0,
                        65520,
                        hintColor,
                        0L, 0L, 0L,
                        hintModifier,
                        hintStyle,
                        hintText,
                        null, null, null, null,
                        ctx,
                        null, null,
                        false
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Any kind other than 0 takes the detail branch, so these two instances cover every
         * behaviour of the class.
         */
        val headerInstance = SectionContent(0)
        val detailInstance = SectionContent(1)
    }
}
