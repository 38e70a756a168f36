/*
 * Supplies four composable bodies chosen by variantIndex, each taking a receiver, a Composer and a
 * change mask and returning Unit. Indices 0 and 2 show an app bar for a ViewModelHost with
 * different localized titles, after recording in the mask whether the host changed. The other
 * indices render the spinner branch. A body skips to its group end when the mask reports no change
 * and the composer is skipping.
 */
package app.ui8

import androidx.compose.runtime.Composer
import app.R
import app.compose3.AppLocalization
import app.ui.layout.AppBars
import app.ui.layout.Spinners
import ui.loadingcontent.ViewModelHost

class LoadingContentLambda(@JvmField val variantIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        if (variantIndex == 0) {
            val host = p1 as ViewModelHost
            // Mark whether the receiver changed since the last composition
            if ((changed and 6) == 0) {
                // Bit 8 selects an identity comparison through changedInstance instead of an
                // equality comparison through changed. The mask then gains 4 when the host differs
                // and 2 when it is the same.
                val hostChanged = if ((changed and 8) == 0) composer.changed(host) else composer.changedInstance(host)
                changed = changed or (if (hostChanged) 4 else 2)
            }
            // Worked case: a mask of 16 with an unchanged host becomes 18, and 18 and 0x13 is 18,
            // so the body is skipped while the composer is skipping. A mask of 0 becomes 2, which
            // never matches, so the body composes.
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppBars.showAppBarState(
                    host,
                    AppLocalization.stringResource(composer, R.string.expense_no_receipt_data),
                    null,
                    null,
                    composer,
                    changed and 0xe,
                    6
                )
            }
        } else if (variantIndex == 1) {
            // This body reads no receiver, so only a clear bit 0 and a set bit 4 decide skipping.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spinners.showSpinnerBranch(0, 1, composer, false)
            }
        } else if (variantIndex == 2) {
            val host = p1 as ViewModelHost
            // Mark whether the receiver changed since the last composition
            if ((changed and 6) == 0) {
                val hostChanged = if ((changed and 8) == 0) composer.changed(host) else composer.changedInstance(host)
                changed = changed or (if (hostChanged) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppBars.showAppBarState(
                    host,
                    AppLocalization.stringResource(composer, R.string.expense_no_receipt_page),
                    null,
                    null,
                    composer,
                    changed and 0xe,
                    6
                )
            }
        } else {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spinners.showSpinnerBranch(0, 1, composer, false)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE_0: LoadingContentLambda = LoadingContentLambda(0)
        /**
         * INSTANCE_2 holds index 1, INSTANCE_4 index 2 and INSTANCE_6 index 3, so the suffix is
         * not the index.
         */
        @JvmField
        val INSTANCE_2: LoadingContentLambda = LoadingContentLambda(1)
        @JvmField
        val INSTANCE_4: LoadingContentLambda = LoadingContentLambda(2)
        @JvmField
        val INSTANCE_6: LoadingContentLambda = LoadingContentLambda(3)
    }
}
