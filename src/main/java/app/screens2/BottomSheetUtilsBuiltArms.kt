package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.ui9.OnboardingComposables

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
}
