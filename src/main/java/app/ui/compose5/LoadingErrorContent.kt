/*
 * Composable lambdas for a detail screen. Kind 0 shows an app bar titled from the host's detail
 * state, and every other kind shows a spinner. The host, composer and change bitmask arrive
 * untyped and are cast here. Each branch skips its group when the composer is skipping and the
 * bits report nothing changed.
 */
package app.ui.compose5

import androidx.compose.runtime.Composer
import app.charging7.PrivoRioDetailState
import app.ui.layout.AppBars
import app.ui.layout.Spinners
import ui.loadingcontent.ViewModelHost

class LoadingErrorContent(val kind: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // The third argument is the change bitmask, and the cast throws if it is not a Number.
        var changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                val host = p1 as ViewModelHost
                // Record whether the host changed so the group can be skipped otherwise.
                if ((changed and 6) == 0) {
                    // Bit 8 selects identity comparison of the host instead of equality
                    // comparison.
                    val hostChanged = if ((changed and 8) == 0) composer.changed(host) else composer.changedInstance(host)
                    // Example: with changed 0x10 and an unchanged host, changed becomes 0x12,
                    // which meets the skip test below.
                    changed = changed or (if (hostChanged) 4 else 2)
                }
                // The test needs bits 0x10 and 0x2 set and bit 0x1 clear.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast allows null, but a non-null value of another type throws.
                    val state = host.value as PrivoRioDetailState?
                    AppBars.showAppBarState(host, state?.name ?: "", null, null, composer, 8 or (changed and 0xe), 6)
                }
            }
            1 -> {
                // Kind 1 skips only when bit 0x10 is set and bit 0x1 is clear.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spinners.showSpinnerBranch(0, 1, composer, false)
                }
            }
            else -> {
                // This branch applies the same skip test and spinner call as kind 1.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spinners.showSpinnerBranch(0, 1, composer, false)
                }
            }
        }
    }

    companion object {
        @JvmField
        val ErrorBox = LoadingErrorContent(0)

        @JvmField
        val ErrorRow = LoadingErrorContent(1)

        @JvmField
        val ErrorColumn = LoadingErrorContent(2)
    }
}
