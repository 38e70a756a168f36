package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's value as Compose state, for the screens of this package that read a holder's flows. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
