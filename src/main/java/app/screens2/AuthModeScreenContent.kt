package app.screens2

import androidx.compose.runtime.Composable
import app.ui9.ChangeAuthModeContent
import privorio.authmode.AuthModeEvent
import privorio.authmode.AuthModeState

/** The wallbox authentication-mode screen's content, drawn from the view model's state. */
object AuthModeScreenContent {
    @Composable
    fun Content(state: AuthModeState, onEvent: (AuthModeEvent) -> Unit) {
        ChangeAuthModeContent(state, onEvent)
    }
}

/** The content of the authentication-mode destination the route's screen shows. */
@Composable
fun currentNavGraphEntry(): AuthModeScreenContent = AuthModeScreenContent
