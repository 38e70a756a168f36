package d8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.zendavo.order.OrderZendaVoUiState
import app.screens2.AlertDialog
import app.screens2.OutlinedIconTextButton
import app.screens2.StyledText
import app.screens2.showSpinnerBranch
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui.error.showAppBarState
import app.ui9.Divider
import app.ui9.withTopPadding
import ui.loadingcontent.LoadingContentError
import ui.loadingcontent.LoadingContentState
import ui.address.addressForm

@Composable
internal fun AddressInput(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = stringResource(2131887751),
        text = stringResource(2131887750),
        onConfirm = { onConfirm() },
        confirmText = stringResource(2131887748),
        onDismiss = { onDismiss() },
        dismissText = stringResource(2131887749)
    )
}

@Composable
internal fun ZendaVoContent(e: OrderZendaVoUiState, onAction: (OrderZendaVoAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSemanticColors.current.onSurface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalDimensions.current.medium)
            .withTopPadding()
    ) {
        // AddressBody is placed first and is the large display text; AddressHeadline follows in
        // body style.
        AddressBody()
        AddressHeadline()
        // Form actions are wrapped in AddressForm so the screen takes one action type through a
        // single onAction callback.
        addressForm(e.addressForm, { i: AddressFormAction -> onAction.invoke(AddressForm(i)) })
        Divider(Modifier.height(LocalDimensions.current.medium))
        AddressCta(e, onAction = onAction)
    }
}

@Composable
internal fun AddressHeadline() {
    StyledText(
        text = stringResource(2131887752),
        style = LocalTypography.current.bodyMedium,
        color = LocalSemanticColors.current.onTertiary,
        modifier = Modifier
            .padding(bottom = LocalDimensions.current.mediumLarge)
            .testTag("orderZendaVo_address_headline")
    )
}

@Composable
internal fun AddressBody() {
    StyledText(
        text = stringResource(2131887753),
        style = LocalTypography.current.displayMedium,
        color = LocalSemanticColors.current.tertiary,
        modifier = Modifier
            .padding(
                top = LocalDimensions.current.mediumLarge,
                bottom = LocalDimensions.current.small
            )
            .testTag("orderZendaVo_address_headline")
    )
}

@Composable
internal fun ColumnScope.AddressCta(e: OrderZendaVoUiState, onAction: (OrderZendaVoAction) -> Unit) {
    // The flag lives only while this composable stays in composition, so the dialog starts closed
    // each time it re-enters.
    var showDialog by remember { mutableStateOf(false) }
    OutlinedIconTextButton(
        enabled = e.isCtaEnabled,
        label = stringResource(2131887762),
        onClick = { showDialog = true },
        modifier = Modifier
            .wrapContentWidth()
            .padding(
                top = LocalDimensions.current.mediumLarge,
                bottom = LocalDimensions.current.large
            )
            .align(Alignment.CenterHorizontally)
            .testTag("orderZendaVo_address_cta")
    )
    // Confirming only closes the dialog. Dismissing also sends NavigateSupportContact, so tapping
    // outside or pressing back counts as the dismiss choice too.
    if (showDialog) {
        AddressInput(
            onConfirm = { showDialog = false },
            onDismiss = {
                showDialog = false
                onAction(NavigateSupportContact)
            })
    }
}

@Composable
fun OrderChargingScreen(uiState: LoadingContentState, event: (OrderZendaVoAction) -> Unit) {
    // The content lambda receives the loaded state and passes it to ZendaVoContent as
    // OrderZendaVoUiState. The top bar is given the same event handler.
    LoadingContentError(
        uiState = uiState,
        errorContent = { showAppBarState(stringResource(2131887756)) },
        loadingContent = { showSpinnerBranch() },
        content = { ZendaVoContent(it as OrderZendaVoUiState, event) },
        topBar = { OrderZendaVoTopBar(onAction = event) }
    )
}
