/*
 * Lays out a payment screen in Compose. PaymentScreen picks a layout from the ordinal of
 * uiState.type: ordinal 0 goes to PaymentContent, ordinal 1 goes to PaymentForm, and any other
 * value throws. PaymentContent stacks the header, the body, the snackbar and the footer in one
 * scrollable column, but shows the body and footer only while uiState.expanded is true. Both
 * layouts draw PaymentSnackbar, which renders PaymentSnackbarItems inside SnackbarMessageContent
 * using PaymentSnackbarStyle.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.SnackbarMessageContent
import app.components.ContentSpacer
import app.components.adjustForContent
import app.compose.rememberContentScrollState
import app.compose.scrollContent

@Composable
fun PaymentContent(
    header: @Composable () -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    uiState: PaymentForm2,
    event: (Any) -> Unit,
    enabled: Boolean
) {
    // The snackbar area is only padded while the body and footer are shown.
    val padding = if (uiState.expanded) 16f else 0f
    // When enabled is false, only adjustForContent is dropped; the column on the next line still
    // scrolls either way.
    val modifier = if (enabled) Modifier.fillMaxSize().adjustForContent() else Modifier.fillMaxSize()
    Column(
        modifier.scrollContent(rememberContentScrollState(), true)
    ) {
        header()
        if (uiState.expanded) {
            body()
        }
        PaymentSnackbar(padding, uiState, event)
        if (uiState.expanded) {
            // The weighted spacer takes whatever height is left over, so the footer comes after
            // that gap rather than directly under the snackbar.
            ContentSpacer(Modifier.weight(1f, true))
            footer()
        }
    }
}

@Composable
fun PaymentScreen(
    header: @Composable () -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    uiState: PaymentForm2,
    event: (Any) -> Unit,
    enabled: Boolean = true
) {
    // The branch depends on the ordinal, so reordering the enum constants changes which layout
    // each type gets, and any ordinal above 1 throws.
    when (uiState.type.ordinal) {
        0 -> PaymentContent(header, body, footer, uiState, event, enabled)
        // Here the header is passed as the form's whole content, and body, footer and enabled are
        // not used.
        1 -> PaymentForm(header, uiState, event)
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun ColumnScope.PaymentSnackbar(padding: Float, uiState: PaymentForm2, event: (Any) -> Unit) {
    SnackbarMessageContent(PaymentSnackbarStyle) {
        PaymentSnackbarItems(padding, uiState, event)
    }
}

@Composable
fun PaymentForm(content: @Composable () -> Unit, uiState: PaymentForm2, event: (Any) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        content()
        // The zero padding matches what PaymentContent passes while it is collapsed.
        PaymentSnackbar(0.0f, uiState, event)
    }
}

@Composable
fun ColumnScope.PaymentSpacer() {
    // The weight only works inside a ColumnScope. The box fills the leftover height with light
    // gray, inset 16dp on each side.
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color.LightGray)
    )
}
