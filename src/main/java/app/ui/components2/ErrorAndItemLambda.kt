/*
 * Provides three shared content lambdas, one per kind, exposed as singletons in the companion
 * object. Kind 0 takes a loading-error scope, decides whether it changed from the caller's bits or
 * the composer, and shows an app bar titled from a string resource. Kinds 1 and 2 ignore their
 * first argument and skip only on the caller's bits. Kind 2 lays out two content blocks, with a
 * large spacer before them and a small one between.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose3.AppLocalization
import app.ui.layout.AppBars
import app.ui.layout.Spinners
import app.theme2.SurfaceStyle
import app.ui9.Divider
import ui.loadingcontent.LoadingErrorScope

/**
 * Content lambdas selected by [kind]: 0 is the app bar of a loading error with its title,
 * 1 the loading error content, 2 a list item whose two sections are separated by spacers.
 */
internal class ErrorAndItemLambda(private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as LoadingErrorScope
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scope's change bits are forwarded after ORing with 8, so the callee
                    // always sees bit 8 set whatever the caller passed.
                    AppBars.showAppBarState(
                        scope,
                        AppLocalization.stringResource(composer, 2131887760),
                        null,
                        null,
                        composer,
                        8 or (dirty and 0xe),
                        6,
                    )
                }
            }
            1 -> {
                // Under mask 0x11 only 16 allows skipping: 17 has bit 0 set and always runs the
                // body, and the skip also needs composer.skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spinners.showSpinnerBranch(0, 1, composer, false)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both spacer heights are read from the same local, so changing that style
                    // resizes both spacers.
                    val modifier = Modifier
                    val spacing = SurfaceStyle.style
                    Divider.Spacer(modifier.height(composer.consume(spacing).large), composer)
                    LeadingItemContent(composer, 0)
                    Divider.Spacer(modifier.height(composer.consume(spacing).small), composer)
                    TrailingItemContent(composer, 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val loadingErrorAppBar = ErrorAndItemLambda(0)

        @JvmField
        val loadingErrorContent = ErrorAndItemLambda(1)

        @JvmField
        val listHeaderItem = ErrorAndItemLambda(2)
    }
}
