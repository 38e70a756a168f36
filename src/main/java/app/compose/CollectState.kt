package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's value as Compose state, for the screens that read a view model's state flow. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
