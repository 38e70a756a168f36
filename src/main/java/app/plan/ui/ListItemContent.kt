/*
 * Supplies composable content lambdas chosen by kind, and the companion exposes one shared
 * instance per kind. EMPTY draws nothing. The other kinds each draw one TextContent styled from
 * the theme's typography, colors and dimensions. TITLE, BODY and LABEL read their text from string
 * resources and are tagged with the same resource id for tests, while PLAN_CARD_PREVIEW shows
 * fixed text. Every kind above 3 renders as LABEL, and the scope argument is never used.
 */
package app.plan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.R
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui.testId
import app.ui.text.StringResources
import app.ui.text.TextContent

@OptIn(InternalComposeApi::class)
class ListItemContent(val kind: Int) : (Any?, Composer, Int) -> Unit {

    companion object {
        @JvmField
        val EMPTY = ListItemContent(0)

        @JvmField
        val PLAN_CARD_PREVIEW = ListItemContent(1)

        @JvmField
        val TITLE = ListItemContent(2)

        @JvmField
        val BODY = ListItemContent(3)

        @JvmField
        val LABEL = ListItemContent(4)
    }

    /**
     * Recomposition is skipped only when flags masked with 0x11 equals 16 and the composer reports
     * it is skipping. For example, flags 0x12 masks to 0x10 and may skip, while 0x11 masks to 17
     * and always redraws.
     */
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // This kind has no drawing branch, so it emits nothing whether or not it skips.
                if (flags and 0x11 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
            }
            1 -> {
                if (flags and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fixed preview text in the primary text color, with no modifier and so no
                    // padding or test tag.
                    val style = composer.consume(LocalTypography).paragraphText
                    TextContent(
                        0, 0, 6, 0, 65524, composer.consume(LocalColors).textPrimary, 0L, 0L, 0L, null, style,
                        "Additional content preview", null, null, null, null, composer, null, null, false
                    )
                }
            }
            2 -> {
                if (flags and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string resource doubles as the test id through testId, so the title is
                    // found by the same id it displays.
                    val text = StringResources.stringResource(composer, R.string.blog_twenty_two)
                    val style = composer.consume(LocalTypography).titleLarge
                    TextContent(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        Modifier.padding(top = composer.consume(LocalDimensions).spacingHuge)
                            .testId(R.string.blog_twenty_two),
                        style, text, null, null, null, null, composer, null, null, false
                    )
                }
            }
            3 -> {
                if (flags and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(composer, R.string.blog_twenty)
                    // The body text uses the surfaceVariant color and small top spacing, unlike
                    // the title's huge spacing.
                    val color = composer.consume(LocalColors).surfaceVariant
                    val style = composer.consume(LocalTypography).bodyMedium
                    TextContent(
                        0, 0, 0, 0, 65520, color, 0L, 0L, 0L,
                        Modifier.padding(top = composer.consume(LocalDimensions).spacingSmall)
                            .testId(R.string.blog_twenty),
                        style, text, null, null, null, null, composer, null, null, false
                    )
                }
            }
            else -> {
                if (flags and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label uses large top spacing and the labelLarge style, and is tagged
                    // with its own string resource id.
                    val text = StringResources.stringResource(composer, R.string.blog_twenty_four)
                    val style = composer.consume(LocalTypography).labelLarge
                    TextContent(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        Modifier.padding(top = composer.consume(LocalDimensions).spacingLarge)
                            .testId(R.string.blog_twenty_four),
                        style, text, null, null, null, null, composer, null, null, false
                    )
                }
            }
        }
    }
}
