package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.navigation2.ScreenActions

/**
 * The brand's [ScreenActions] (getKolaUi) for a screen's composable slots. ScreenActions is a Java
 * interface that takes the composer and the change mask: the slots here pass the current ones.
 */
class ScreenActionsSlots(private val actions: ScreenActions) {
    @Composable
    fun <E> showBanner(onEvent: (E) -> Unit) = actions.showBanner(onEvent, currentComposer, 0)

    @Composable
    fun <E> showSnackbar(onEvent: (E) -> Unit) = actions.showSnackbar(onEvent, currentComposer, 0)
}

@Composable
fun rememberScreenActions(): ScreenActionsSlots {
    val actions = getKolaUi()
    return remember(actions) { ScreenActionsSlots(actions) }
}
