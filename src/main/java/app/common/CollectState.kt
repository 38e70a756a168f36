package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The state flow's values as a Compose state, recomposing its readers on each new value. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()
