// navigation/actions/ComposableContent.java (left out of the build) is the release build's form of a Kotlin
// interface whose one member is composable: its Composer and change flags are the ones the Compose compiler adds. A
// Kotlin composable can't implement that Java form (its coupons screen, app.ui7.StateBridgeScreen, overrides the
// member as a composable of the state and the event sink), so the interface is declared here as Kotlin declares it.
package navigation.actions

import androidx.compose.runtime.Composable
import ui.loadingcontent.LoadingContentState

/**
 * Renders a loading-content screen state and reports user actions through the given callback.
 */
interface ComposableContent {
    @Composable
    fun render(uiState: LoadingContentState, event: (Any?) -> Unit)
}
