package app.privorio.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors

/**
 * A screen's frame: the top bar, the bottom bar and the content between them, which gets the
 * padding that keeps it clear of both bars (the departure timer's editor, say).
 */
@Composable
fun ScaffoldBox(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = LocalSemanticColors.current.background,
        content = content,
    )
}

/**
 * The frame without a bottom bar: [content] is laid out under [topBar], already padded clear of
 * it.
 */
@Composable
fun ScaffoldBox(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    ScaffoldBox(topBar = topBar, bottomBar = {}) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            content()
        }
    }
}
