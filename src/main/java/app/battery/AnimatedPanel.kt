/*
 * Stacks an animated header panel over caller-supplied content. AnimatedPanel draws content first
 * in a Box and then places AnimatedPanelBody above it. The shared isNameVisible state decides
 * which of two fading layers shows. When it is true, a spacer of cornerRadius height shows. When
 * it is false, panelContent shows together with a Toolbar that gets the label, buttons and
 * onClick. A separate Toolbar call that takes only topBarContent is made whenever topBarContent is
 * non-null, whatever the state.
 */
package app.battery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.Toolbar
import topbar.TopBarContent

val ContentHeight = 56f

@Composable
fun AnimatedPanelBody(
    label: String,
    panelContent: @Composable () -> Unit,
    isNameVisible: MutableState<Boolean>,
    topBarContent: TopBarContent?,
    buttons: List<Any?>?,
    cornerRadius: Float,
    onClick: (() -> Unit)?,
) {
    Box(modifier = Modifier) {
        AnimatedVisibility(
            visible = isNameVisible.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // cornerRadius is used here as a height in dp, so 16f gives a spacer 16.dp tall.
            Spacer(modifier = Modifier.height(cornerRadius.dp))
        }
        if (topBarContent != null) {
            Toolbar(
                trailing = topBarContent,
                cursorReveal = true,
            )
        }
        // This layer uses the inverse of the first layer's condition, so flipping isNameVisible
        // fades one layer out while the other fades in.
        AnimatedVisibility(
            visible = !isNameVisible.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            panelContent()
            Toolbar(
                title = label,
                trailing = topBarContent,
                content = buttons,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun AnimatedPanel(
    label: String,
    isNameVisible: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    panelContent: @Composable () -> Unit = {},
    topBarContent: TopBarContent? = null,
    buttons: List<Any?>? = emptyList(),
    cornerRadius: Float = 0f,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // Content is emitted before the panel body, so the body is stacked above it in the Box.
        content()
        AnimatedPanelBody(
            label,
            panelContent,
            isNameVisible,
            topBarContent,
            buttons,
            cornerRadius,
            onClick,
        )
    }
}
