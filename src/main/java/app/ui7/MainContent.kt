/*
 * Implements ContentRenderer as a stateless singleton. Each override forwards its loading or
 * add-card state and event callback unchanged to one screen composable, so the renderer holds no
 * state and needs no call order.
 */
package app.ui7

import androidx.compose.runtime.Composable
import app.order.OrderChargingScreen
import app.ui.components2.ZendaVoScreen
import app.ui.components2.Screen
import app.ui.render.ContentRenderer
import app.ui9.contentSection
import tordelin.connection.ActionTask
import app.zendavo.addcard.AddZendaVoUiState
import ui.loadingcontent.LoadingContentState

object MainContent: ContentRenderer {
    @Composable
    override fun renderOrderCharging(uiState: LoadingContentState, event: (EventItem) -> Unit) {
        OrderChargingScreen(uiState = uiState, event = event)
    }

    @Composable
    override fun renderZendaVo(uiState: LoadingContentState, event: (EventItem) -> Unit) {
        ZendaVoScreen(uiState = uiState, event = event)
    }


    @Composable
    override fun renderAddZendaVo(event: (EventItem) -> Unit, uiState: AddZendaVoUiState) {
        Screen(uiState = uiState, event = event)
    }

    @Composable
    override fun renderSection(task: ActionTask, retry: ActionTask) {
        // Arguments go positionally, so swapping task and retry here would exchange them inside
        // contentSection without any compile error.
        contentSection(task, retry)
    }
}
