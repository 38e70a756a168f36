package app.ui.common

import androidx.compose.runtime.Composable

/** A screen's loading state, as [app.ui.loading.LoadingIndicator] draws it. */
@Composable
fun LoadingIndicator() {
    app.ui.loading.LoadingIndicator()
}
