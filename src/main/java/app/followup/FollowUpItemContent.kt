/*
 * Supplies the fixed content blocks of the follow-up screen as composable lambdas, one per index,
 * and the companion holds a shared instance for each of the five indices. Index 0 draws an error
 * message inside a ContentHost, and index 1 draws a spinner inside a LoadingErrorScope. The other
 * indices work inside lazy-list items: a 32 dp spacer, the headline, and the cancellation text for
 * index 4 or any other value. Each branch casts its own receiver, so an instance must be passed
 * the receiver type its index expects.
 */
package app.followup

import androidx.compose.ui.Modifier
import app.compose3.AppLocalization
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import c1.testTag
import ui.loadingcontent.ContentHost
import ui.loadingcontent.LoadingErrorScope
import app.ui.error.LoadingErrorContent
import kotlin.jvm.functions.Function3
import app.ui9.Divider
import app.screens2.SpinnerScreenKt
import app.screens2.StyledText
import androidx.compose.runtime.Composer
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.TypographyDefaults

class FollowUpItemContent(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            0 -> {
                val scope = p1 as ContentHost
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When neither bit in 6 is set, the scope's change state is worked out here. It
                // uses changed(scope) if bit 8 is clear and changedInstance otherwise, then adds 4
                // if the scope changed and 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (composer as Composer).changed(scope) else (composer as Composer).changedInstance(scope)) 4 else 2)
                }
                // For example, changed 16 gets 2 added above to make 18, which matches the mask
                // and skips when the composer is skipping; changed 0 becomes 2 and renders.
                if ((changed and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the bits in 0xe of the computed flags are forwarded, combined with 8.
                    LoadingErrorContent.ErrorMessage(scope, AppLocalization.stringResource(composer, 2131888133), null, null, composer, 8 or (changed and 0xe), 6)
                }
            }

            1 -> {
                p1 as LoadingErrorScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch uses the same skip rule as the lazy-item branches: it skips only
                // when (changed and 0x11) equals 16 and the composer is skipping.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SpinnerScreenKt.SpinnerScreen(0, 1, composer, false)
                }
            }

            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Divider.Space(Modifier.height(32.dp), composer)
                }
            }

            3 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The headline has padding on three sides and none at the bottom, with the
                    // followUp_headline tag for tests.
                    val m = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).testTag("followUp_headline")
                    val text = AppLocalization.stringResource(composer, 2131888110)
                    val typography = (composer as Composer).consume(TypographyDefaults.local) as Typography
                    StyledText.Text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, m,
                        typography.headlineStyle(), text, null, null,
                        null, null, composer, null, null, false)
                }
            }
            else -> {
                // This branch is reached for index 4 and for any index not matched above,
                // including negative ones.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = AppLocalization.stringResource(composer, 2131888122)
                    val m = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp).testTag("followUp_cancellation_text")
                    val composerImpl = composer as Composer
                    // The body style and the body text colour both come from composition locals.
                    val style = (composerImpl.consume(TypographyDefaults.local) as Typography).bodyStyle()
                    StyledText.Text(0, 0, 0, 0, 65520,
                        (composerImpl.consume(SemanticColorDefaults.local) as SemanticColors).bodyTextColor(), 0L, 0L, 0L, m, style,
                        text, null, null, null, null, composer, null, null,
                        false
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val errorItem: FollowUpItemContent = FollowUpItemContent(0)
        @JvmField
        val placeholderItem: FollowUpItemContent = FollowUpItemContent(1)
        @JvmField
        val spacerItem: FollowUpItemContent = FollowUpItemContent(2)
        @JvmField
        val headlineItem: FollowUpItemContent = FollowUpItemContent(3)
        @JvmField
        val cancellationTextItem: FollowUpItemContent = FollowUpItemContent(4)
    }
}
