/*
 * Shows the status screen. It gets a StatusViewModel from Koin, collects its UI state, and draws
 * either a list or an empty state. Both share one scroll state. When the state asks for it, the
 * screen animates back to the top and then calls the view model's scrollUp. A Size extension also
 * shrinks both dimensions by the same amount, stopping each at zero.
 */
@file:JvmName("StatusScreenKt")
package app.ui10

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Size
import kotlin.math.max
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun StatusScreen() {
    val y = koinViewModel<StatusViewModel>()
    ActiveLifecycleEffect(y)

    val uiState by y.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // One scroll state serves both the list and the empty view, so the scroll position carries
    // over when the screen switches between them.
    val scrollState = rememberScrollState()

    if (uiState.shouldScrollUp) {
        // SideEffect runs after the composition is applied. Launch only starts the animation, so
        // y.scrollUp() is called before the scroll finishes.
        SideEffect {
            coroutineScope.launch {
                scrollState.animateScrollTo(0)
            }
            y.scrollUp()
        }
    }

    when (uiState.currentState) {
        // A null state draws nothing.
        null -> Unit
        State.List -> StatusList(scrollState)
        State.Empty -> EmptyState(scrollState)
    }
}

fun Size.shrink(value: Float): Size {
    // For example, Size(10, 4).shrink(6) gives Size(4, 0), because 4 - 6 is clamped to zero.
    return Size(max(0.0F, width - value), max(0.0F, height - value))
}
