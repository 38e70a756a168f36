package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme2.ColorRole

/**
 * The remote-park-assist screens' frame (parking failed, drive activation, touch diagnosis): a top
 * bar with its title and a back or close button, the screen's heading, its content and a footer
 * button, with a spinner while loading.
 *
 * Its callers name the same roles differently: the top bar shows while [topBarVisible] and
 * [showTopBar] are both true; the bar's button calls [onBack], [onNavigateBack] and [onClose] (each
 * caller passes one; the close icon shows when only [onClose] is passed). Without [topBarTitle] the
 * bar shows [title] (touch diagnosis passes its bar title as title), else [title] is the heading.
 */
@Composable
fun ToolbarScaffold(
    modifier: Modifier = Modifier,
    topBarTitle: String? = null,
    toolbarTextColor: ColorRole = ColorRole.Primary,
    loading: Boolean = false,
    title: String? = null,
    isError: Boolean = false,
    topBarVisible: Boolean = true,
    showTopBar: Boolean = true,
    hasBackground: Boolean = false,
    textContent: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
    customAction: @Composable () -> Unit = {},
    footerStartButton: @Composable () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onNavigateBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    val colors = MaterialTheme.colorScheme
    val barColor = if (toolbarTextColor == ColorRole.Drive) colors.onPrimary else colors.onSurface
    val barTitle = topBarTitle ?: title
    val heading = if (topBarTitle != null) title else null
    val navigate = onBack ?: onNavigateBack
    Column(
        modifier = modifier
            .fillMaxSize()
            .then(if (hasBackground) Modifier.background(colors.background) else Modifier),
    ) {
        if (topBarVisible && showTopBar) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (navigate != null) {
                    IconButton(onClick = navigate) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = barColor)
                    }
                } else if (onClose != null) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = barColor)
                    }
                }
                if (barTitle != null) {
                    Text(text = barTitle, color = barColor, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
        ) {
            if (heading != null) {
                Text(
                    text = heading,
                    color = if (isError) colors.error else colors.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            textContent()
            content()
            if (loading) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        customAction()
        footerStartButton()
    }
}
