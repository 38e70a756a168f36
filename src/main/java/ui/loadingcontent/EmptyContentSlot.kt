/*
 * Default topBar slot for LoadingContentError; it draws nothing.
 */
package ui.loadingcontent

import androidx.compose.runtime.Composable

val EmptyContentSlot: @Composable ViewModelHost.() -> Unit = {}
