package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow

/** The current value of [flow] as Compose state: the composition reads each new value. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

/**
 * The current value of [flow] as Compose state, or a fixed [default] while there is no flow (no
 * model yet). The flow's values are taken to be of [default]'s type.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> collectStateOrDefault(flow: StateFlow<*>?, default: T): State<T> =
    if (flow != null) (flow as StateFlow<T>).collectAsState() else remember { mutableStateOf(default) }
