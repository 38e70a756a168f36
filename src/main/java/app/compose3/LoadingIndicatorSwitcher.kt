package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Draws [content] with [indicator] as the loading look its spinners read ([LocalLoadingIndicator]). */
@Composable
fun ComposableSwitcher(indicator: LoadingIndicator, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLoadingIndicator provides indicator, content = content)
}
