package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.license.ServiceCategory
import app.license.SkodaServiceLicense
import app.payment.viewmodel.ServiceSectionsState
import app.payment.viewmodel.SessionViewModel
import app.state4.ViewStateHolder
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel

// The brand's services section of the services screen (app.ui10.AppScreens), brought in from the left-out
// SubscriptionLicensesKt.kt: its view model is app.payment.viewmodel.SessionViewModel (the licences by category).

/** The brand's services: a section a service category with a row a licence; a row opens the licence's detail. */
@Composable
fun SubscriptionsScreen() {
    // In preview no view model can be resolved through Koin: every category shows as unavailable.
    if (isInPreview()) {
        ServiceLicensesContent()
        return
    }
    val vm = koinViewModel<SessionViewModel>()
    ViewModelBinder.BindLifecycle(vm, true)
    val state by vm.readState.collectAsState()
    val onItemClick = remember(vm) { { license: SkodaServiceLicense -> vm.onOpenSubscriptionDetail(license) } }
    SubscriptionsContent(state = state, onItemClick = onItemClick)
}

/** Each category's header over the notice that its services' data is unavailable. */
@Composable
fun ServiceLicensesContent() {
    val dimensions = LocalDimensions.current
    ServiceCategory.values().forEachIndexed { i, category ->
        if (i != 0) Spacer(Modifier.height(dimensions.extraLarge))
        Text(
            text = stringResource(category.getLabelRes()),
            style = LocalTypography.current.titleLarge,
            modifier = Modifier.padding(horizontal = dimensions.margin).testTag("subscriptions_licences_skodaservice_header"),
        )
        Spacer(Modifier.height(dimensions.small))
        Text(
            text = stringResource(R.string.subscription_data_unavailable),
            style = LocalTypography.current.bodyLarge,
            modifier = Modifier.padding(horizontal = dimensions.margin)
                .testTag("subscriptions_licences_skodaservice_data_unavailable"),
        )
    }
}

/** The sections of [state] (or the unavailable notice), each row's click handing its licence to [onItemClick]. */
@Composable
fun SubscriptionsContent(state: ServiceSectionsState, onItemClick: (SkodaServiceLicense) -> Unit = {}) {
    if (state.isDataUnavailable) {
        ServiceLicensesContent()
        return
    }
    val dimensions = LocalDimensions.current
    state.sections.forEachIndexed { i, section ->
        if (i != 0) Spacer(Modifier.height(dimensions.extraLarge))
        Text(
            text = section.title,
            style = LocalTypography.current.titleLarge,
            modifier = Modifier.padding(horizontal = dimensions.margin).testTag("subscriptions_licences_skodaservice_header"),
        )
        Spacer(Modifier.height(dimensions.small))
        section.rows.forEachIndexed { index, item ->
            if (index != 0) HorizontalDivider(Modifier.padding(horizontal = dimensions.margin))
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { onItemClick(item.skodaService) }
                    .padding(horizontal = dimensions.margin, vertical = dimensions.small)
                    .testTag("product_${item.skodaService.category}"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The status icon in its status's colour (the row's primary colour in the left-out list)
                Icon(painterResource(item.iconResId), contentDescription = null, modifier = Modifier.size(24.dp), tint = stateColor(item.state))
                Column(Modifier.weight(1f).padding(horizontal = dimensions.small)) {
                    Text(item.name, style = LocalTypography.current.bodyLarge)
                    Text(item.subtext, style = LocalTypography.current.bodySmall)
                }
                Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null)
            }
        }
    }
}

/**
 * A licence of the list tapped: it is kept for the detail screen (the detail action's store) and the service detail
 * screen opens ([ActionKind.SkodaServiceDetail]), as the view model's detail action does.
 */
fun SessionViewModel.onOpenSubscriptionDetail(license: SkodaServiceLicense) {
    (navigator.detailStore as ViewStateHolder).repository = license
    (navigator.navigator as Navigator).navigate(ActionKind.SkodaServiceDetail)
}
