package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.fuelstation.NoticeState
import app.fuelstation.NoticeViewModel
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel

/**
 * payToFuelSummaryError: the notice after a fueling that did not end in a summary (app.meldenor.flow.OpenSummaryError,
 * the fueling timer's failure; the fueling service's error notifications link here). Its view model
 * (app.fuelstation.NoticeViewModel) chooses the notice when it is built: the generic error or the fueling notice.
 * The notice shows as the app's errors do (its title, message and button); the button and a dismiss leave through
 * the view model's exit action.
 */
@Composable
fun PayToFuelNoticeScreen() {
    val viewModel = koinViewModel<NoticeViewModel>()
    val state by viewModel.readState.collectAsState()
    val notice = (state as NoticeState).dialog ?: return
    ErrorScreens.show(notice, { viewModel.exitAction.invoke() })
}
