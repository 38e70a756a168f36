package app.common

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A panel that rises from the bottom edge over a dimmed backdrop, as the screens' bottom sheets do.
 * A tap on the backdrop or the back button calls [onPanelDismiss]; the panel stays until the caller
 * stops composing it. With [enableAnimation] the panel slides in, otherwise it shows at once. With
 * [hasParentView] the panel is drawn inside the caller's layout (which must fill the screen);
 * without one it gets a window of its own.
 */
@Composable
fun ShowAnimatedPanel(
    onPanelDismiss: () -> Unit,
    enableAnimation: Boolean = true,
    hasParentView: Boolean = true,
    content: @Composable () -> Unit,
) {
    if (hasParentView) {
        BackHandler(onBack = onPanelDismiss)
        PanelLayout(onPanelDismiss, enableAnimation, content)
    } else {
        Dialog(
            onDismissRequest = onPanelDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            PanelLayout(onPanelDismiss, enableAnimation, content)
        }
    }
}

@Composable
private fun PanelLayout(
    onPanelDismiss: () -> Unit,
    enableAnimation: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onPanelDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Without animation the panel starts out visible, so nothing moves.
        val visible = remember { MutableTransitionState(!enableAnimation).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visible,
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }) + fadeIn(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    // Taps inside the panel stay in the panel and do not reach the backdrop.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {}),
            ) {
                content()
            }
        }
    }
}
