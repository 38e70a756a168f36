/*
 * Builds reusable Compose pieces for forms and error display. ExpandingPanel shows a scrollable
 * popup column only while its transition state is visible or targeted. Its background color starts
 * transparent and is replaced through a callback from the panel's position provider. FormSection
 * is a thin wrapper that always asks for full width. Errors flow from ErrorContent either to
 * ErrorMessage, which binds the ErrorInfo into the button callbacks before calling ErrorScreen, or
 * to showError.
 */
package app.ui10


import app.ui10.ErrorScreens.showError
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import app.error2.ExtendedErrorConfig
import app.state5.CustomId
import app.state5.ErrorInfo

@Composable
fun ExpandingPanel(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    width: Long = packDpSize(0f.dp, 0f.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable () -> Unit
) {
    // Remembered so currentState survives recomposition; it starts false, so the panel is not
    // shown until expanded is first true.
    val expandedState = remember { MutableTransitionState(false) }
    // Reassigned on every composition so targetState always mirrors the expanded argument.
    expandedState.targetState = expanded
    // Stay composed while the panel is still transitioning out.
    if (expandedState.currentState || expandedState.targetState) {
        // Declared inside the visible branch, so the color resets to transparent once the panel
        // leaves composition.
        var color by remember { mutableStateOf(Color.Transparent) }
        val density = LocalDensity.current
        // The width argument is a packed Long used as the box size; its default packs 0.dp by
        // 0.dp.
        val popupPositionProvider =
            rememberPanelPositionProvider(
                boxSize = width,
                density = density,
                onApplyColor = { color = it }
            )
        // Dismissal is only reported through onDismiss; the panel stays open until the caller
        // passes expanded = false.
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            // The caller's modifier comes first, then vertical scrolling, then the background
            // color supplied by the position provider.
            Column(
                modifier
                    .verticalScroll(scrollState).background(color = color),
            ) {
                content()
            }
        }
    }
}

/**
 * Always forwards maxWidth = true, so callers of this wrapper cannot get a content-sized section.
 */
@Composable
fun FormSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    paddingValues:
        PaddingValues = FormSectionDefaults.padding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    FormSectionContent(
        onClick= onClick,
        modifier = modifier,
        maxWidth = true,
        paddingValues = paddingValues,
        interactionSource = interactionSource,
        content = content
    )
}

@Composable
fun ErrorContent(error: ErrorInfo, config: ExtendedErrorConfig?, onErrorPrimaryButtonClick: (ErrorInfo) -> Unit, onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)?) {
    val type = error.type
    // Only CustomId errors use the custom title, description, ids and button titles stored on
    // ErrorInfo. Every other type goes to showError, which is not given config, so config has no
    // effect in that branch.
    if (type is CustomId) {
        ErrorMessage(
            error,
            config,
            error.customTitle,
            error.customDescription,
            error.stackId,
            error.traceId,
            error.appVersion,
            error.dateTime,
            error.customPrimaryButtonTitle,
            error.customSecondaryButtonTitle,
            onErrorPrimaryButtonClick,
            onErrorSecondaryButtonClick
        )
    } else {
        showError(error, onErrorPrimaryButtonClick, onErrorSecondaryButtonClick)
    }
}

@Composable
fun ErrorMessage(
    error: ErrorInfo,
    config: ExtendedErrorConfig?,
    customTitle: String?,
    customDescription: String?,
    stackId: String?,
    traceId: String?,
    appVersion: String?,
    dateTime: String?,
    primaryButtonTitle: String?,
    secondaryButtonTitle: String?,
    onErrorPrimaryButtonClick: (ErrorInfo) -> Unit,
    onErrorSecondaryButtonClick: ((ErrorInfo) -> Unit)?
) {
    // Each text argument is passed through as it arrives, and a null title or description reaches
    // ErrorScreen as null.
    ErrorScreen(
        title = customTitle,
        description = customDescription,
        stackId = stackId,
        appVersion = appVersion,
        dateTime = dateTime,
        primaryButtonTitle = primaryButtonTitle,
        onPrimaryButtonClick = remember(onErrorPrimaryButtonClick, error) {{
            onErrorPrimaryButtonClick.invoke(error)
        }} ,
        secondaryButtonTitle = secondaryButtonTitle?:"",
        traceId = traceId,
        onSecondaryButtonClick = remember(onErrorSecondaryButtonClick, error) {
            {
                onErrorSecondaryButtonClick?.invoke(error)
            }
        } ,
        showExtendedInfo = {
            renderExtendedErrorConfig(config)
        }
    )
}
