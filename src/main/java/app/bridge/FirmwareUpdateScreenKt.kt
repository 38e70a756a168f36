/*
 * Renders the firmware update screen from a loading state and sends every user action back as a
 * FirmwareEvent through one callback. FirmwareUpdateScreen lets LoadingContentError pick a
 * shimmer, an empty view, a retryable error or the loaded content. The loaded content stacks, from
 * top to bottom, the version headline with its badge, a progress area, the automatic-updates
 * switch with its failure message, an optional internet disclaimer, HTML release notes with
 * clickable links, and the update button. The release notes keep their last text layout in
 * remembered state so that taps can be resolved to links.
 */
@file:JvmName("FirmwareUpdateScreenKt")

package app.bridge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.richtext.htmlToAnnotatedString
import app.richtext.withTextLayoutClick
import app.screens2.StyledText as AnnotatedText
import androidx.compose.material3.HorizontalDivider
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.screens2.linkStyle
import app.textfield.Switch as SwitchRow
import app.text.HtmlStringText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.accent
import app.theme2.success
import app.theme2.textSecondary
import firmware.ui.AutomaticUpdatesStatus
import firmware.ui.FirmwareEvent
import firmware.ui.PelviLioState
import app.places3.ChipItem as CallbackResult
import ui.loadingcontent.ErrorContent
import ui.loadingcontent.LoadingContentError
import ui.loadingcontent.LoadingContentState
import app.R

fun onSequenceChanged(index: Int, char: CharSequence) {
}

fun onCallbackChanged(callback: CallbackResult) {
}

/**
 * Passes the given thread-safety mode straight to the standard lazy, so the caller decides how
 * concurrent first access is handled.
 */
fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

/**
 * The standard lazy without a mode is synchronized, so the initializer runs at most once even when
 * several threads read it first at the same time.
 */
fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * Uses the unsynchronized lazy, so under concurrent first access the initializer may run more than
 * once.
 */
fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

@Composable
fun FirmwareUpdateScreen(uiState: LoadingContentState, event: (FirmwareEvent) -> Unit) {
    // The loaded state must be a PelviLioState, because the content lambda casts it and any other
    // type would throw ClassCastException. The empty state renders nothing, and retry from the
    // error view is forwarded as OnRetryClicked.
    LoadingContentError(
        uiState = uiState,
        loadingContent = { FirmwareScreenShimmer() },
        emptyContent = { },
        errorContent = { ErrorContent(onRetryClick = { event(FirmwareEvent.OnRetryClicked) }) },
        content = { state -> FirmwareUpdateContent(state as PelviLioState, event) }
    )
}

@Composable
fun FirmwareUpdateContent(state: PelviLioState, onEvent: (FirmwareEvent) -> Unit) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier.padding(dimensions.medium).fillMaxSize()
    ) {
        NewVersionText(state)
        Spacer(modifier = Modifier.height(dimensions.medium))
        UpdateDetailsSection(state)
        HorizontalDivider()
        AutomaticUpdatesSection(state, onEvent)
        // The spacer sits inside the condition, so hiding the disclaimer leaves no extra gap.
        if (state.showInternetDisclaimer) {
            Spacer(modifier = Modifier.height(dimensions.medium))
            InternetDisclaimer()
        }
        Spacer(modifier = Modifier.height(dimensions.huge))
        // Keeps the last layout so taps on the disclaimer can be mapped to its links.
        val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
        // onTextLayout stores each new layout in layoutResult. The click modifier reads that
        // layout to map a tap onto a link in the converted HTML, which is then sent as
        // OnLinkClicked.
        AnnotatedText(
            text = HtmlStringText(R.string.firmware_release_notes_html).htmlToAnnotatedString(linkStyle()),
            modifier = Modifier
                .withTextLayoutClick(layoutResult) { link -> onEvent(FirmwareEvent.OnLinkClicked(link)) }
                .testTag("privorio_firmware_general_disclaimer"),
            style = LocalTypography.current.bodySmall,
            onTextLayout = { layoutResult.value = it }
        )
        // A weighted spacer in a Column takes all the leftover height, which pushes the update
        // button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The button shows its loading look while state.isUpdating is true, and each tap sends
        // OnUpdateClicked.
        PrimaryButton(
            text = stringResource(2131888383),
            onClick = { onEvent(FirmwareEvent.OnUpdateClicked) },
            modifier = Modifier
                .padding(top = dimensions.large, bottom = dimensions.extraLarge)
                .align(Alignment.CenterHorizontally)
                .testTag("privorio_firmware_update_cta"),
            isLoading = state.isUpdating
        )
    }
}

@Composable
fun InternetDisclaimer() {
    val colors = LocalSemanticColors.current
    Row(
        modifier = Modifier.fillMaxWidth().testTag("privorio_firmware_internet_disclaimer")
    ) {
        // The icon is tinted with the same secondary colour as the text beside it.
        Image(
            painter = painterResource(2131231479),
            contentDescription = "Icon",
            modifier = Modifier.padding(top = 2.dp, end = 5.dp),
            colorFilter = ColorFilter.tint(colors.textSecondary)
        )
        StyledText(
            text = stringResource(2131888382),
            style = LocalTypography.current.bodySmall,
            color = colors.textSecondary
        )
    }
}

@Composable
private fun AutomaticUpdatesSection(state: PelviLioState, onEvent: (FirmwareEvent) -> Unit) {
    // The arguments are passed by position: the label, the checked value, a row-click lambda and a
    // change lambda. The row-click lambda sends the negation of the current value, so a tap while
    // enabled is true sends OnAutomaticUpdatesChanged(false). The change lambda forwards the new
    // value unchanged.
    SwitchRow(
        stringResource(2131888376),
        state.automaticUpdatesEnabled,
        { onEvent(FirmwareEvent.OnAutomaticUpdatesChanged(!state.automaticUpdatesEnabled)) },
        { enabled -> onEvent(FirmwareEvent.OnAutomaticUpdatesChanged(enabled)) },
        Modifier.testTag("privorio_firmware_automatic_updates"),
        false
    )
    // Only the FAILURE status shows the error row; every other status shows nothing under the
    // switch.
    if (state.automaticUpdatesStatus == AutomaticUpdatesStatus.FAILURE) {
        UpdateErrorMessage()
    }
}

@Composable
fun UpdateErrorMessage() {
    val dimensions = LocalDimensions.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensions.small)
            .testTag("privorio_firmware_automatic_updates_error"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = LocalSemanticColors.current
        // The vector painter is remembered across recompositions, and the icon is tinted with the
        // error colour while the message uses the secondary colour.
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(2131231477)),
            contentDescription = "error icon",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dimensions.extraSmall),
            colorFilter = ColorFilter.tint(colors.error)
        )
        StyledText(
            text = stringResource(2131888379),
            style = LocalTypography.current.body(),
            color = colors.textSecondary
        )
    }
}

@Composable
private fun UpdateDetailsSection(state: PelviLioState) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.small)
    ) {
        // One reference is enough because the progress bar is the only constrained child. When
        // showLoading is false the layout is empty and keeps only its vertical padding.
        val (progress) = createRefs()
        if (state.showLoading) {
            LinearProgressIndicator(
                modifier = Modifier.constrainAs(progress) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the bar between the parent's start and end links
                    // instead of using its own intrinsic width.
                    width = Dimension.fillToConstraints
                }
            )
        }
    }
}

@Composable
private fun NewVersionText(state: PelviLioState) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        UpdateBadge(state)
        Spacer(modifier = Modifier.width(LocalDimensions.current.extraSmall))

        // The branches are checked in order, so "no update" wins over loading. With hasUpdate
        // false and showLoading true, the first string is shown. With both true, the second is
        // shown. Otherwise the third string is joined to newVersion with a single space, so a
        // newVersion of 2.1 gives that string, a space, then 2.1.
        val text = when {
            !state.hasUpdate -> stringResource(2131888384)
            state.showLoading -> stringResource(2131888380)
            else -> stringResource(2131888356) + " " + state.newVersion
        }

        StyledText(
            text = text,
            style = LocalTypography.current.title(),
            modifier = Modifier.testTag("privorio_firmware_new_version")
        )
    }
}

@Composable
private fun UpdateBadge(state: PelviLioState) {
    // Unlike the headline, the icon checks showLoading first. So a state that is loading with no
    // update shows the loading icon beside the no-update text. The loading icon uses the same
    // resource as the internet disclaimer icon, and the update icon uses the same resource as the
    // failure message icon.
    val icon = when {
        state.showLoading -> 2131231479
        state.hasUpdate -> 2131231477
        else -> 2131231471
    }
    val colors = LocalSemanticColors.current
    // The tint follows the same precedence as the icon: accent while loading, the error colour
    // when an update exists, and success otherwise.
    val tint = when {
        state.showLoading -> colors.accent
        state.hasUpdate -> colors.error
        else -> colors.success
    }

    Image(
        painter = painterResource(icon),
        contentDescription = "Icon",
        modifier = Modifier.testTag("privorio_firmware_update_badge"),
        colorFilter = ColorFilter.tint(tint)
    )
}
