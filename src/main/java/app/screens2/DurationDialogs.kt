/*
 * Shows a duration confirmation dialog with Compose and offers a helper that wraps an image in a
 * BitmapPainter. The dialog works out per-argument change flags and skips when nothing changed.
 * Otherwise it formats the duration into the message and passes the accept and dismiss callbacks,
 * with their flags, to the alert dialog.
 */
package app.screens2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.finance.form.SwitchedTextDelegate
import androidx.compose.runtime.Composer

object DurationDialogs {

    /**
     * Draws the whole image, since the source starts at zero and spans its full width and height.
     * filterQuality indexes None, Low, Medium, High, so 2 gives Medium and any value outside 0 to
     * 3 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun createDefaultState(image: ImageBitmap, filterQuality: Int): BitmapPainter {
        val srcOffset = IntOffset.Zero
        val srcSize = IntSize(image.width, image.height)
        val painter = BitmapPainter(image, srcOffset, srcSize, listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality])
        return painter
    }

    @JvmStatic
    fun showDurationDialog(duration: String, onAccept: () -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(2046458430)
        // Bit flags recording which arguments changed since the last composition.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(duration)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAccept)) 32 else 16)
        }
        val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128) else dirty
        // Skips only when bit 0 is clear and each of the three argument slots has its low bit set,
        // meaning unchanged: 2 + 16 + 128 = 146.
        if ((dirtyAll and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            Dialogs.AlertDialog(
                GuestUserScreens.stringResource(composerImpl, 2131888783),
                GuestUserScreens.stringResourceWithArgs(2131888778, arrayOf<Any?>(duration), composerImpl),
                onDismiss,
                GuestUserScreens.stringResource(composerImpl, 2131888777),
                null,
                onAccept,
                GuestUserScreens.stringResource(composerImpl, 2131886780),
                null, null, null, null, null, null, null,
                composerImpl,
                (dirtyAll and 0x380) or ((dirtyAll shl 12) and 0x70000),
                0,
                16272
            )
        }
        composerImpl.endRestartGroup()?.updateScope(SwitchedTextDelegate(duration, onAccept, onDismiss, changed) as (Composer, Int) -> Unit)
    }
}
