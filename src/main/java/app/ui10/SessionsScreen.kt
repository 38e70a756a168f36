/*
 * Renders the charging-sessions screen, plus index and state precondition checks.
 * ChargingSessionsScreen gets its view model from Koin, collects its UI state and passes that
 * state and the view model's callbacks to ChargingSessionsContent. That composable shows an error
 * dialog, a loading indicator or a scaffold with the sessions list, in that order of priority. The
 * month title, session row and current-session card turn nullable session fields into display
 * text, with an empty string standing in for each missing part.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalAppColors
import app.theme2.positive
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import charging.ChargingSession
import charging.ChargingSessionStatus
import app.ui9.isInProgress
import app.components.LoadingIndicator
import components.AppListItem
import components.defaultItemColors
import app.textfield.PlainTextItem
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import org.koin.androidx.compose.koinViewModel
import sessions.ChargingSessionsUiState
import sessions.ChargingSessionsViewModel
import sessions.SessionMonth
import app.textfield.Toolbar
import app.textfield.BackItem
import app.viewmodel6.ErrorDialog

@Composable
fun SessionMonthTitle(item: SessionMonth) {
    Spacer(Modifier.padding(top = LocalDimensions.current.large))
    val yearMonth = item.yearMonth
    // The month name and the year are joined with a space, so a null yearMonth leaves a title of
    // just that space.
    val title = "${yearMonth?.month?.name ?: ""} ${yearMonth?.year ?: ""}"
    StyledText(
        text = title,
        style = LocalTypography.current.titleMedium,
        modifier = Modifier.padding(horizontal = LocalDimensions.current.medium),
    )
    Spacer(Modifier.padding(top = LocalDimensions.current.medium))
}

@Composable
fun ChargingSessionItem(
    session: ChargingSession,
    onClick: (ChargingSession) -> Unit,
) {
    val status = session.status
    // A session with no start time shows its status's string form as the title instead.
    val title = session.startedAt?.let { formatDateTime(it) } ?: status.toString()
    // Each missing part becomes empty but the two separating spaces stay, so a session with no
    // price data yields a subtitle of two spaces.
    val subtitle = "${session.priceLabel ?: ""} ${session.price?.toString() ?: ""} ${session.currency ?: ""}"
    val defaultColors = defaultItemColors()
    // In-progress and completed sessions share the primary tint, and every other status is drawn
    // in the outline color.
    val statusColor = when {
        ChargingSessionStatus.isInProgress(status) -> LocalSemanticColors.current.primary
        status == ChargingSessionStatus.SessionComplete -> LocalSemanticColors.current.primary
        else -> LocalSemanticColors.current.outline
    }
    val colors = defaultColors.copy(leadingIconColor = statusColor)
    // Only a completed session gets the first icon resource, and all other statuses share the
    // second.
    val icon = when (status) {
        ChargingSessionStatus.SessionComplete -> 2131231471
        else -> 2131231473
    }
    val energy = session.energy
    val energyText = "${energy?.value ?: ""} ${energy?.unit ?: ""}"
    AppListItem(
        title = title,
        subtitle = subtitle,
        leading = ResourceIcon(icon),
        trailing = PlainTextItem(energyText),
        colors = colors,
        horizontalPadding = LocalDimensions.current.medium,
        onClick = { onClick(session) },
    )
    HorizontalDivider(Modifier.padding(horizontal = LocalDimensions.current.medium))
}

@Composable
fun ChargingSessionsScreen() {
    val viewModel = koinViewModel<ChargingSessionsViewModel>()
    // This runs on every composition before the UI state is collected.
    viewModel.CollectEvents()
    val state = viewModel.uiState.collectAsState()
    ChargingSessionsContent(
        onGoBack = viewModel::onGoBack,
        onCloseError = viewModel::onCloseError,
        onOpenSummary = viewModel::onOpenSummary,
        state = state.value,
    )
}

@Composable
fun ChargingSessionsContent(
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onOpenSummary: (String) -> Unit,
    state: ChargingSessionsUiState,
) {
    val error = state.error
    // An error overrides everything else: the early return means neither the loading indicator nor
    // the list is drawn while the dialog is shown.
    if (error != null) {
        ErrorDialog(error = error, onDismiss = { onCloseError() })
        return
    }
    if (state.isLoading) {
        LoadingIndicator(modifier = Modifier.background(LocalAppColors.current.background))
    } else {
        Scaffold(
            topBar = { SessionsTopBar(onBack = onGoBack) },
        ) { padding ->
            SessionsList(state = state, onOpenSummary = onOpenSummary, contentPadding = padding)
        }
    }
}

@Composable
fun CurrentChargingSession(
    session: ChargingSession,
    onClick: (ChargingSession) -> Unit,
) {
    Spacer(Modifier.height(LocalDimensions.current.large))
    Column(modifier = Modifier.background(LocalSemanticColors.current.surface)) {
        Spacer(Modifier.height(LocalDimensions.current.medium))
        StyledText(
            text = "Current session",
            style = LocalTypography.current.titleMedium,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.medium),
        )
        Spacer(Modifier.height(LocalDimensions.current.medium))
        // The title and subtitle follow the same fallbacks as ChargingSessionItem, but the leading
        // tint is always primary, whatever the status.
        val title = session.startedAt?.let { formatDateTime(it) } ?: session.status.toString()
        val subtitle = "${session.priceLabel ?: ""} ${session.price?.toString() ?: ""} ${session.currency ?: ""}"
        val colors = defaultItemColors().copy(leadingIconColor = LocalSemanticColors.current.primary)
        AppListItem(
            title = title,
            subtitle = subtitle,
            leading = ResourceIcon(2131231493),
            trailing = ResourceLabel(2131231464),
            colors = colors,
            horizontalPadding = LocalDimensions.current.medium,
            onClick = { onClick(session) },
        )
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
}

/**
 * Throws [IndexOutOfBoundsException] unless [index] lies in `0 until size`.
 */
fun checkIndex(index: Int, size: Int) {
    // For example, checkIndex(3, 3) fails here, because 3 is not below 3, and then falls to the
    // less-than-size message with index 3 and size 3.
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        // A negative size is reported as an IllegalArgumentException, not an index error, but only
        // once the index itself is non-negative.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        formatTemplate("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        formatTemplate("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Throws [IndexOutOfBoundsException] unless `0 <= start <= end <= size`.
 */
fun checkIndexRange(start: Int, end: Int, size: Int) {
    // The checks pick which bound to blame. With size 5, (2, 1) gives the end-before-start
    // message, (2, 7) reports the end index, and (-1, 3) reports the start index.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatTemplate("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    indexErrorMessage(end, size, "end index")
                }
            } else {
                indexErrorMessage(start, size, "start index")
            },
        )
    }
}

/**
 * Takes the message first and the condition second, and throws IllegalStateException only when the
 * condition is false.
 */
fun checkState(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalStateException(message)
    }
}

fun indexErrorMessage(index: Int, size: Int, description: String): String {
    // A negative index is reported before the size is checked, so a negative index with a negative
    // size still gives the index message.
    if (index < 0) {
        return formatTemplate("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatTemplate("%s (%s) must not be greater than size (%s)", description, index, size)
}

@Composable
private fun SessionsTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
