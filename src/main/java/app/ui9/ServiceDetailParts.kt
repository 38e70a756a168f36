package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.booking2.ServiceDetailState
import app.screens2.NavigationTopBar
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.body

// The parts of the service partner detail screen (ServiceScreens' ServiceDetailContent and ServiceDetailCard)
// that no file held: the scrolling body under the back bar, the booking bar and the selected-partner mark.

/** The back bar above the screen's content, which scrolls and keeps the screen's side padding. */
@Composable
fun ScrollableScreenContent(
    onGoBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        NavigationTopBar(onBack = onGoBack)
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = LocalDimensions.current.medium),
            content = content,
        )
    }
}

/** The "book an appointment" button, enabled as the state allows (isRequestBookingButtonEnabled). */
@Composable
fun ServiceBookingBottomBar(state: ServiceDetailState, onServiceBook: () -> Unit) {
    PrimaryButton(
        text = stringResource(app.R.string.service_book_appointment_online),
        onClick = onServiceBook,
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.medium)
            .testTag("service_detail_book"),
        enabled = state.isRequestBookingButtonEnabled,
        isLoading = state.isLoading,
    )
}

/** The mark under the address that this service is the user's service partner. */
@Composable
fun SelectedServiceIndicator() {
    Column {
        Spacer(Modifier.height(LocalDimensions.current.small))
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.testTag("service_detail_selected")) {
            Icon(painterResource(app.R.drawable.ic_check), contentDescription = null)
            Spacer(Modifier.width(LocalDimensions.current.small))
            Text(stringResource(app.R.string.service_partner_header), style = LocalTypography.current.body)
        }
    }
}
