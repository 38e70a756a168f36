package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** A screen's UI state, collected while the screen's lifecycle is at least started. */
@Composable
fun <T> collectUiState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/** The same, called on the flow. */
@Composable
@JvmName("collectUiStateOf")
fun <T> StateFlow<T>.collectUiState(): State<T> = collectUiState(this)

/** The same, under the name the subscription screens use. */
@Composable
fun <T> StateFlow<T>.collectAsUiState(): State<T> = collectUiState(this)
