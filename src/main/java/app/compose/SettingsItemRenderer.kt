/*
 * Renders one of three bodies, chosen by kind: kind 0 shows the profile heading and kind 1 the
 * sound options heading, each as full-width display text with theme padding, and any other kind
 * draws the player play/pause overlay. The shared MutableState<Boolean> context goes to the
 * callback that each heading attaches through onGloballyPositioned, and to the overlay. p1 must be
 * a LazyItemScope for kinds 0 and 1 and an ExoPlayer for any other kind, or the cast throws
 * ClassCastException.
 */
package app.compose

import app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.pelvilio.StateSetterLambda
import app.screens2.StyledText
import androidx.compose.ui.layout.onGloballyPositioned
import app.screens2.GuestUserScreens.stringResource
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import panel.components.PaddingModifier0 as tag

@OptIn(InternalComposeApi::class)
class SettingsItemRenderer(
    val context: MutableState<Boolean>,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                var changed = p3
                // When the caller passed neither of these two bits, the composer compares scope
                // itself and records 4 if it differs or 2 if it is the same, so the skip test and
                // the remember key below can read the result.
                if ((changed and 6) == 0) {
                    changed = changed or (if (p2.changed(scope)) 4 else 2)
                }
                // Skipping needs bit 16 from the caller and an unchanged scope. With p3 = 16 and
                // the same scope, changed becomes 18, and 18 and 0x13 = 18, so the body is skipped
                // when the composer allows it. With p3 = 0 it becomes 2, which never skips.
                if ((changed and 0x13) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val text = stringResource(p2, R.string.profile)
                    val style = p2.consume(TypographyDefaults.style).displayMedium
                    val dimensions = SurfaceStyle.style
                    val restingModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = p2.consume(dimensions).medium)
                        .padding(
                            top = p2.consume(dimensions).mediumLarge,
                            bottom = p2.consume(dimensions).medium,
                        )
                    p2.startReplaceGroup(90228745)
                    // the callback depends on the item scope, so it is rebuilt whenever the scope changes
                    val scopeChanged = (changed and 0xe) == 4
                    var onPositioned = p2.rememberedValue()
                    if (scopeChanged || onPositioned === Composer.Empty) {
                        onPositioned = BatteryLambda(0, scope, context)
                        p2.updateRememberedValue(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callback = onPositioned as Function1<Any?, Unit>
                    p2.endReplaceGroup()
                    // Only this heading's modifier is wrapped by tag with the profile string id;
                    // the sound options heading passes its modifier unwrapped.
                    ComposeCalls.show(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        tag(restingModifier.onGloballyPositioned(callback), R.string.profile),
                        style,
                        text,
                        null, null, null, null,
                        p2,
                        null, null, false,
                    )
                }
            }
            1 -> {
                p1 as LazyItemScope
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val text = stringResource(p2, R.string.sound_options)
                    val style = p2.consume(TypographyDefaults.style).displayMedium
                    val dimensions = SurfaceStyle.style
                    val restingModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = p2.consume(dimensions).medium)
                        .padding(
                            top = p2.consume(dimensions).mediumLarge,
                            bottom = p2.consume(dimensions).medium,
                        )
                    p2.startReplaceGroup(1451177190)
                    var onEvent = p2.rememberedValue()
                    // No input is compared here, so the StateSetterLambda made on first
                    // composition is reused on every later recomposition of this slot, even if
                    // context is a different object.
                    if (onEvent === Composer.Empty) {
                        onEvent = StateSetterLambda(context, 11)
                        p2.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callback = onEvent as Function1<Any?, Unit>
                    p2.endReplaceGroup()
                    ComposeCalls.show(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        restingModifier.onGloballyPositioned(callback),
                        style,
                        text,
                        null, null, null, null,
                        p2,
                        null, null, false,
                    )
                }
            }
            else -> {
                // Keeps bits 1 to 3 of p3 and sets 0x30, so p3 = 0x1F yields 0x3E; context is
                // passed through as the overlay's state.
                PlayerOverlayCalls.PlayerPlayPauseOverlay(p1 as ExoPlayer, context, p2, (p3 and 0xe) or 0x30)
            }
        }
    }
}
