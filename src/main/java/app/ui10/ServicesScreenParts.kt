package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.action3.FlowHelper
import app.state5.ErrorInfo
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui.viewmodel.ContentViewModel
import org.koin.androidx.compose.koinViewModel

// The services screen's (AppScreens) sections and rows.

/** The care and insurance section of the services screen: the care and insurance products (app.screens2's screen). */
@Composable
fun ComposeScreens.SubscriptionsScreen() = app.screens2.SubscriptionsScreen()

/**
 * The data services section of the services screen: its header and the open data licences row, which opens the data
 * services screen (the section's view model, registered with its [app.subscriptions.flow.DataServicesAction]).
 */
@Composable
fun DataServicesSection() {
    val viewModel = koinViewModel<ContentViewModel>()
    ViewModelBinder.BindLifecycle(viewModel, true)
    OpenDataSection(onOpenData = { FlowHelper.trigger(viewModel.state3) })
}

/** The data services header and its one row: the open data licences, with a chevron, opening [onOpenData]. */
@Composable
fun OpenDataSection(onOpenData: () -> Unit) {
    val dimensions = LocalDimensions.current
    Text(
        text = stringResource(R.string.subscriptions_licences_datapackage_header),
        style = LocalTypography.current.headlineMedium,
        modifier = Modifier.padding(horizontal = dimensions.padding).testTag("subscriptions_licences_datapackage_header"),
    )
    Spacer(Modifier.height(dimensions.small))
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenData).padding(dimensions.padding)
            .testTag("subscriptions_licences_datapackage_item"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_icon_status_open_data), contentDescription = null, modifier = Modifier.size(24.dp))
        Column(Modifier.weight(1f).padding(horizontal = dimensions.padding)) {
            Text(stringResource(R.string.open_data_licences_title), style = LocalTypography.current.bodyLarge)
            Text(stringResource(R.string.titles_open_data_list), style = LocalTypography.current.bodySmall)
        }
        Icon(
            painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = LocalSemanticColors.current.secondary,
        )
    }
}

/** One service row of the services screen: its [title] over its [subtitle] (empty in the loading skeleton). */
@Composable
fun ServiceListItem(title: String, modifier: Modifier, subtitle: String) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.small)) {
        Text(text = title, style = LocalTypography.current.bodyLarge)
        Text(text = subtitle, style = LocalTypography.current.bodySmall)
    }
}

/** [ErrorScreens.showError] for a screen that only needs to know the error was seen: its primary button consumes it. */
@Composable
fun ErrorScreens.showError(error: ErrorInfo, onErrorConsumed: () -> Unit) {
    showError(error, onErrorPrimaryButtonClick = { onErrorConsumed() })
}
