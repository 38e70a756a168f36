package app.credits.ui

import androidx.compose.runtime.Composable
import app.R
import resources.localizedString
import app.screens2.showSpinnerBranch
import app.ui.error.showAppBarState
import ui.loadingcontent.ContentHost
import ui.loadingcontent.ViewModelHost

// Error content for LoadingContentError: app bar with the localized header title
internal val loadingError_ViewModelHostBodyLambda: @Composable ViewModelHost.() -> Unit = {
    showAppBarState(
        title = localizedString(R.string.batteryAndCharging_batteryAndCharging_headerTitle),
    )
}

// Error content for LoadingContentError: spinner with default arguments
internal val loadingError_ContentHostBodyLambda: @Composable ContentHost.() -> Unit = {
    showSpinnerBranch()
}
