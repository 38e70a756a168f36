package app.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.gridmodel.GridContent
import screen.ScreenCreator

/**
 * The park-assist screen's content area: a box over [modifier]'s area for the current [content],
 * whose screens the app's [screenCreator] supplies; a tap on it runs [onTap] when one is given.
 */
@Composable
fun GridContentView(modifier: Modifier, content: GridContent, screenCreator: ScreenCreator, onTap: (() -> Unit)?) {
    val tapModifier = if (onTap != null) modifier.pointerInput(content, onTap) { detectTapGestures { onTap() } } else modifier
    Box(tapModifier)
}

/** A transparent layer over [modifier]'s area that runs [onTap] on each tap (the grid overlay). */
@Composable
fun TapOverlay(modifier: Modifier, onTap: () -> Any?) {
    Box(modifier.pointerInput(onTap) { detectTapGestures { onTap() } })
}
