/*
 * Builds the Compose detail screen for a session held by LoyaltyViewModel, and maps transaction
 * DTOs to the rewards Transaction model. ShowLoyaltyScreen gets the view model from Koin, collects
 * its SessionState and passes that state, with the view model's handlers as callbacks, to
 * ShowScaffold. ShowScaffold shows only an error dialog while the state has an error. Otherwise it
 * lays out the header, address, duration and detail sections inside a pull-to-refresh box. Each
 * section reads the same state object, and most grey themselves out with loadingPlaceholder while
 * isLoading is true.
 */
@file:JvmName("LoyaltyScreens")
package app.ui10

import app.screens2.StyledText
import app.screens2.AppText
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.accent
import app.theme2.body
import app.theme2.label
import app.theme2.textPrimary
import app.theme2.title
import app.ui9.loadingPlaceholder
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.TrailingText
import cz.prinenix.api.bff_loyalty_program.v2.TransactionDto
import designsystem.AppDivider
import designsystem.AppIconButton
import designsystem.ListRow
import designsystem.listRowColors
import effects.placeholder
import org.koin.androidx.compose.koinViewModel
import parking.LoyaltyViewModel
import parking.SessionState
import app.viewmodel6.ErrorDialog
import rewards.Kind
import rewards.Transaction
import app.textfield.Toolbar
import app.textfield.BackItem

/**
 * Takes no state, so unlike the other sections it never shows a loading placeholder; the icon and
 * label sit in their own inner row above the body text.
 */
@Composable
fun ShowHeaderSection() {
    Row {
        Row {
            Icon(
                painter = painterResource(2131231479),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.textPrimary,
            )
            Spacer(modifier = Modifier.width(LocalDimensions.current.small))
            AppText(
                text = stringResource(2131888770),
                style = LocalAppTypography.current.label,
                color = LocalAppColors.current.textPrimary,
            )
        }
    }
    Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    AppText(
        text = stringResource(2131888767),
        style = LocalAppTypography.current.body,
        color = LocalAppColors.current.textPrimary,
    )
}

@Composable
fun ShowPointsText(state: SessionState) {
    val pointsTitle = stringResource(id = 2131888765)
    AppText(
        text = pointsTitle,
        style = LocalAppTypography.current.body,
        color = LocalAppColors.current.textPrimary,
    )
    Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    // The placeholder covers the whole icon-and-duration row rather than each piece, so the row
    // hides as one block while loading.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .loadingPlaceholder(state.isLoading),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One colour is picked here and shared by the icon and both text spans, so highlighting
        // recolours the whole row at once.
        val color = if (state.isHighlighted) {
            LocalSemanticColors.current.primary
        } else {
            LocalAppColors.current.accent
        }
        Icon(
            painter = painterResource(2131231492),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.width(LocalDimensions.current.small))
        val numberStyle = SpanStyle(color = color, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        val unitStyle = SpanStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        // Numbers are drawn large and units small; a zero is shown as "<1".
        Text(
            buildAnnotatedString {
                // Each space-separated part is appended with a trailing space, so "0 h 15 min"
                // becomes a large "<1 ", a small "h ", a large "15 " and a small "min ". An empty
                // part, from a double space or an empty durationText, passes isDigitsOnly and is
                // drawn in the number style.
                for (part in state.durationText.split(" ")) {
                    if (TextUtils.isDigitsOnly(part)) {
                        withStyle(numberStyle) {
                            // Only the exact string "0" is replaced; "00" or "05" pass through
                            // unchanged.
                            append((if (part == "0") "<1" else part) + " ")
                        }
                        continue
                    }
                    withStyle(unitStyle) {
                        append("$part ")
                    }
                }
            },
        )
    }
}

@Composable
fun ShowInputField(
    state: SessionState,
    onChange: () -> Unit,
) {
    StyledText(
        text = state.title,
        style = LocalAppTypography.current.title,
        modifier = Modifier.loadingPlaceholder(state.isLoading),
    )
    // The address takes weight 1f so it fills the row and leaves the copy button its natural width
    // at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = state.address,
            style = LocalAppTypography.current.body,
            modifier = Modifier
                .weight(1f)
                .loadingPlaceholder(state.isLoading),
            color = LocalAppColors.current.textPrimary,
        )
        // Copying is disabled while loading or when there is no address, so the callback never
        // runs on an empty value.
        AppIconButton(
            iconRes = 2131231530,
            onClick = onChange,
            enabled = state.address.isNotEmpty() && !state.isLoading,
        )
    }
    // addressDetail is passed as a format argument to the string resource rather than shown alone.
    AppText(
        text = stringResource(2131888763, state.addressDetail),
        style = LocalAppTypography.current.body,
        modifier = Modifier.loadingPlaceholder(state.isLoading),
        color = LocalAppColors.current.textPrimary,
    )
}

@Composable
fun ShowDetailRows(state: SessionState) {
    // Builds the default row colours once with only the title colour changed, and reuses them for
    // all three rows so they match.
    val colors = listRowColors().copy(titleColor = LocalSemanticColors.current.tertiary)
    ListRow(
        title = stringResource(2131888759),
        modifier = Modifier.loadingPlaceholder(state.isLoading),
        trailing = TrailingText(state.firstRowValue),
        colors = colors,
    )
    AppDivider()
    ListRow(
        title = stringResource(2131888764),
        modifier = Modifier.loadingPlaceholder(state.isLoading),
        trailing = TrailingText(state.secondRowValue),
        colors = colors,
    )
    AppDivider()
    ListRow(
        title = stringResource(2131888762),
        modifier = Modifier.loadingPlaceholder(state.isLoading),
        trailing = TrailingText(state.thirdRowValue),
        colors = colors,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowScaffold(
    state: SessionState,
    onBack: () -> Unit,
    onCopyAddressToClipboard: () -> Unit,
    onEndSessionDismissed: () -> Unit,
    onEndSessionConfirmed: () -> Unit,
    onEndSession: () -> Unit,
    onCloseError: () -> Unit,
    onRefresh: () -> Unit,
    onShowOnMap: () -> Unit,
) {
    // Remembered before the error check returns early, so this call is made on every composition
    // whether or not an error is shown.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    // Copied to a local so the null check below smart-casts it to a non-null value for
    // ErrorDialog.
    val error = state.error
    if (error != null) {
        ErrorDialog(error = error, onDismiss = { onCloseError() })
        // While an error is present, nothing else on the screen is composed; the content comes
        // back once onCloseError leads to a state without an error.
        return
    }
    // The bottom bar's click is wired to onEndSessionConfirmed, while the dialog further down
    // sends its confirm to onEndSession and its dismiss to onEndSessionDismissed.
    Scaffold(
        topBar = { DetailTopBar(onBack = onBack) },
        bottomBar = { EndSessionBar(state = state, onClick = onEndSessionConfirmed) },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(pullRefreshState),
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                ShowHeaderSection()
                ShowInputField(state = state, onChange = onCopyAddressToClipboard)
                ShowPointsText(state = state)
                ShowDetailRows(state = state)
                ShowOnMapButton(onClick = onShowOnMap)
            }
            // Drawn after the Column inside the same Box, so it sits above the content at the top
            // centre.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
        // The dialog is composed only while the state flag is set, so the view model opens and
        // closes it by changing that flag.
        if (state.isEndSessionDialogVisible) {
            EndSessionDialog(onDismiss = onEndSessionDismissed, onConfirm = onEndSession)
        }
    }
}

@Composable
fun ShowLoyaltyScreen() {
    val viewModel: LoyaltyViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    // Delegating with by makes this composable recompose with ShowScaffold on every new state the
    // flow emits.
    val state by viewModel.state.collectAsState()
    // Handlers are passed as method references, so ShowScaffold and its children stay free of any
    // dependency on the view model.
    ShowScaffold(
        state = state,
        onBack = viewModel::onBack,
        onCopyAddressToClipboard = viewModel::onCopyAddressToClipboard,
        onEndSessionDismissed = viewModel::onEndSessionDismissed,
        onEndSessionConfirmed = viewModel::onEndSessionConfirmed,
        onEndSession = viewModel::onEndSession,
        onCloseError = viewModel::onCloseError,
        onRefresh = viewModel::onRefresh,
        onShowOnMap = viewModel::onShowOnMap,
    )
}

fun TransactionDto.mapTransaction(): Transaction {
    // The match is exact and case-sensitive: only "CREDIT" and "DEBIT" get their own kinds, and
    // any other value, such as "credit", becomes Kind.Unknown.
    val mappedTransactionKind = when (type) {
        "CREDIT" -> Kind.Credit
        "DEBIT" -> Kind.Debit
        else -> Kind.Unknown
    }
    // Every field except the kind is copied across unchanged.
    val mappedTransaction = Transaction(
        id = id,
        kind = mappedTransactionKind,
        name = name,
        pointsAmount = pointsAmount,
        timestamp = timestamp,
    )
    return mappedTransaction
}

@Composable
fun DetailTopBar(onBack: () -> Unit) {
    // Only the back navigation item is set; its click goes straight to onBack.
    Toolbar(navigation = BackItem(onClick = onBack))
}
