package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.sheet.BottomSheetState
import app.sheet.Fraction
import app.sheet.PopupSizing
import app.ui9.OnboardingComposables
import kotlinx.coroutines.launch

/**
 * The members of BottomSheetUtils that callers use, on the real Compose API (BottomSheetUtils.kt is left out of the
 * build: R8 merged bottom-sheet composables written against the runtime's internals under made-up names with an
 * unrelated float comparison and a TLS handshake builder into it).
 */
object BottomSheetUtils {
    /**
     * A modal bottom sheet over [content]: [sheetContent] slides up in a sheet with rounded top corners (16dp) and
     * a 32dp elevation, in the theme's surface colours, as [sheetState] shows or hides it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun BottomSheetContainer(
        sheetState: ModalBottomSheetState,
        sheetContent: @Composable ColumnScope.() -> Unit,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = LocalSemanticColors.current
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 32.dp,
            sheetBackgroundColor = colors.surface,
            sheetContentColor = colors.onSurface,
            content = content,
        )
    }

    /**
     * A bottom panel that slides in over the screen (the app's dismissible container): back
     * ([dismissOnBackPress]) or a tap outside ([dismissOnClickOutside]) hides it and then calls [onDismissed];
     * [content] gets the same animated hide for its own buttons.
     */
    @JvmStatic
    @Composable
    fun BottomSheetContainer(
        onDismissed: () -> Unit,
        dismissOnBackPress: Boolean,
        dismissOnClickOutside: Boolean,
        content: @Composable (hide: suspend () -> Unit) -> Unit,
    ) {
        OnboardingComposables.DismissibleContainer(onDismissed, dismissOnBackPress, dismissOnClickOutside, content)
    }

    /**
     * The feedback screen's sheet: [sheetContent] (the category list) in a modal bottom sheet over [content] (the
     * form), as [sheetState] shows or hides it; the same sheet as [BottomSheetContainer].
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun sheet(
        sheetState: ModalBottomSheetState,
        sheetContent: @Composable ColumnScope.() -> Unit,
        content: @Composable () -> Unit,
        modifier: Modifier?,
    ) {
        BottomSheetContainer(sheetState, sheetContent, content, modifier ?: Modifier)
    }

    /**
     * The app's sheet ([app.sheet.BottomSheetState]) drawn as a material modal bottom sheet: it shows [content] while
     * [state] is visible, in [shape] and [containerColor] over a [scrimColor] scrim at [scrimAlpha], the content
     * aligned by [alignment]. [sizing] gives the window's secure flag and whether back dismisses it; a dismissal (back,
     * a tap outside or a drag down, which only an [enabled] sheet takes) hides the state only when [dismissible].
     * [fraction] is the part of the screen the peeking sheet shows; [onVisibilityChange] hears each change of the
     * state's visibility.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun BottomSheetLayout(
        state: BottomSheetState,
        modifier: Modifier,
        enabled: Boolean,
        sizing: PopupSizing,
        shape: Shape,
        containerColor: Color,
        scrimColor: Color,
        scrimAlpha: Float,
        fraction: Fraction,
        alignment: Alignment.Horizontal,
        dismissible: Boolean,
        onVisibilityChange: (Boolean) -> Unit,
        content: @Composable () -> Unit,
    ) {
        state.peekFraction = fraction.value
        val visible = state.isVisible
        LaunchedEffect(visible) { onVisibilityChange(visible) }
        if (!visible) return
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { value -> value != SheetValue.Hidden || (enabled && dismissible) },
        )
        ModalBottomSheet(
            onDismissRequest = { if (dismissible) scope.launch { state.hide() } },
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            scrimColor = scrimColor.copy(alpha = scrimColor.alpha * scrimAlpha),
            dragHandle = null,
            properties = ModalBottomSheetProperties(
                sizing.securePolicy,
                sizing.dismissOnBackPress && dismissible,
            ),
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = alignment.toAlignment()) { content() }
        }
    }

    private fun Alignment.Horizontal.toAlignment(): Alignment = when (this) {
        Alignment.Start -> Alignment.TopStart
        Alignment.End -> Alignment.TopEnd
        else -> Alignment.TopCenter
    }
}
