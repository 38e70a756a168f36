/*
 * Draws one of eight Compose blocks around a single string, as a function object that takes a
 * scope, a composer and change flags. The variant fixed at construction picks the branch on every
 * call. Each branch casts the untyped arguments and throws on a null scope. It reads style values
 * through Composer.consume, which the opt-in above permits, and hands the text to one renderer.
 * All branches except variant 0 can skip their body, and any variant outside 0 to 6 draws the
 * loading block.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.LazyItemScope
import app.map7.RouteEditScreens
import app.screens2.ChargingScreens2
import app.screens2.LabelRenderer
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SemanticTypography
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui9.LoadingContent
import app.ui10.UrlLinksView
import kotlin.jvm.internal.Intrinsics

/**
 * Content blocks that each render [text]; [variant] selects which block is drawn.
 */
class ScreenContent(@JvmField val text: String, @JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The text is the only per-instance data, while the scope, composer and flags arrive untyped
     * and are cast inside each branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // The cast is to a nullable type, so a null scope gets past it and is then
                // rejected by the parameter check, which throws.
                val animatedVisibility = scope as U.t_2?
                val composer = composerArg as Composer
                Intrinsics.checkNotNullParameter(animatedVisibility, "\$this\$AnimatedVisibility")
                val composerImpl = composer as Composer
                val style = (composerImpl.consume(TypographyDefaults.style) as SemanticTypography).label()
                // Variant 0 reads no change flags and has no skip path, so its body runs on every
                // call; the text goes out with the label style and the textPadding dimension as
                // horizontal padding.
                qa.q3_2.a(
                    2, 1, 0, 24960, 45048, 0L, 0L, 0L, 0L,
                    Modifier.padding(
                        horizontal = (composerImpl.consume(SurfaceStyle.style) as Dimensions).textPadding
                    ),
                    style, text, null, null, null, null, composer, null, null, false
                )
                return Unit
            }
            1 -> {
                val item = scope as LazyItemScope?
                val composer = composerArg as Composer
                // changedArg must be a Number; anything else makes this cast throw
                // ClassCastException.
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                // Skip when nothing changed since the last composition.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The title style and secondaryText colour come from the nearest providers of
                    // these composition locals.
                    val composerImpl = composer as Composer
                    val style = (composerImpl.consume(TypographyDefaults.style) as SemanticTypography).title()
                    val color = (composerImpl.consume(SemanticColorDefaults.style) as SemanticColors).secondaryText()
                    qa.q3_2.a(
                        0, 0, 0, 0, 65524, color, 0L, 0L, 0L, null, style, text,
                        null, null, null, null, composer, null, null, false
                    )
                    // The divider follows the text, and its height is the itemSpacing dimension.
                    HorizontalDivider(
                        Modifier.height(
                            (composerImpl.consume(SurfaceStyle.style) as Dimensions).itemSpacing
                        ),
                        composer
                    )
                }
                return Unit
            }
            2 -> {
                val item = scope as LazyItemScope?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                // The mask keeps bits 0 and 4: changed = 16 gives 16 and skips if the composer is
                // skipping, while changed = 17 or 0 gives 17 or 0 and runs the body.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    val style = (composerImpl.consume(TypographyDefaults.style) as SemanticTypography).label()
                    val modifier = Modifier.padding(
                        horizontal = (composerImpl.consume(SurfaceStyle.style) as Dimensions).labelPadding
                    )
                    // The label is padded by labelPadding rather than by the textPadding that
                    // variant 0 uses.
                    LabelRenderer.render(text, style, modifier, null, null, composer, 0, 24)
                }
                return Unit
            }
            3 -> {
                // Variants 3 to 5 expect the scaffold scope instead of a lazy item scope, and they
                // only check it for null.
                val rpaScaffold = scope as a0.y_2?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(rpaScaffold, "\$this\$RpaScaffold")
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    ChargingScreens2.messageScreen(6, Modifier.fillMaxSize(), text, composer)
                }
                return Unit
            }
            4 -> {
                val rpaScaffold = scope as a0.y_2?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(rpaScaffold, "\$this\$RpaScaffold")
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Variants 4 and 5 both render the text as HTML in the body style; they differ
                    // only in this full-width modifier and the trailing integers, 384 and 504 here
                    // against 0 and 508 in variant 5.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val style = ((composer as Composer).consume(TypographyDefaults.style) as SemanticTypography).body()
                    UrlLinksView.HtmlText(text, style, modifier, null, 0, false, 0, 0L, null, composer, 384, 504)
                }
                return Unit
            }
            5 -> {
                val rpaScaffold = scope as a0.y_2?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(rpaScaffold, "\$this\$RpaScaffold")
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val style = ((composer as Composer).consume(TypographyDefaults.style) as SemanticTypography).body()
                    UrlLinksView.HtmlText(text, style, null, null, 0, false, 0, 0L, null, composer, 0, 508)
                }
                return Unit
            }
            6 -> {
                val item = scope as LazyItemScope?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // No style or modifier is read here; the header gets only the text.
                    RouteEditScreens.header(text, composer, 0)
                }
                return Unit
            }
            else -> {
                // Reached for every variant outside 0 to 6, negatives included, so an unexpected
                // value shows the loading block instead of failing.
                val item = scope as LazyItemScope?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The padding is 16 dp at start and end and 24 dp on top, with none at the
                    // bottom.
                    LoadingContent(
                        Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        null, text, composer, 0, 2
                    )
                }
                return Unit
            }
        }
    }
}
