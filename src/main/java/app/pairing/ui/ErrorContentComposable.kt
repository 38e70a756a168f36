/*
 * Holds two composable content lambdas: one shows an app bar state with the localized
 * quit-confirmation text, the other shows a spinner.
 */
package app.pairing.ui

import androidx.compose.runtime.Composable
import app.R
import app.ui.error.showAppBarState
import app.compose3.AppLocalization
import app.screens2.showSpinnerBranch
import ui.loadingcontent.ContentHost
import ui.loadingcontent.ViewModelHost

object ErrorContentComposable {
    val errorContent: @Composable ViewModelHost.() -> Unit = {
        showAppBarState(
            AppLocalization.textOf(R.string.quit_confirmation)
        )
    }

    /**
     * Runs with ContentHost as its receiver, unlike errorContent.
     */
    val loadingContent: @Composable ContentHost.() -> Unit = {
        showSpinnerBranch()
    }
}
