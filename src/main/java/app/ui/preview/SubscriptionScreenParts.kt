package app.ui.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.license.SubServiceData
import app.payment.viewmodel.ServiceData
import app.payment.viewmodel.ServiceState
import app.screens2.PrimaryButton
import app.screens2.getSpacing
import app.theme2.Typography

// The parts of the subscription screen (SubscriptionScreenKt) that no file held, and the names it reads the
// theme's text styles and the service's data by.

/** The screen's title style. */
fun Typography.get_Title(): TextStyle = titleLarge

/** The screen's headings. */
fun Typography.get_H4(): TextStyle = headlineSmall

/** The normal body text. */
fun Typography.get_N_Mid(): TextStyle = bodyMedium

/** The second body style, for the defect message (medium weight: the body style). */
fun Typography.get_B2_Medium(): TextStyle = bodyMedium

/** The service's name. */
val ServiceData.displayName: String get() = name

/** The status icon's drawable. */
val ServiceData.stateIcon: Int get() = stateIconResId

/** The status text (the licence's expiry text). */
val ServiceData.stateLabel: String get() = stateText

/** The sub-service options are listed when the service has more than one (hasMultipleSubServices). */
val ServiceData.showOptions: Boolean get() = hasMultipleSubServices

/** The service's sub-services, as the options the user can pick. */
val ServiceData.options: List<SubServiceData> get() = subServices

/** The option card under the name the options list passes its selection by. */
@Composable
fun ActionCardWithBody(title: String, body: String, isSelected: Boolean, onClick: () -> Unit) =
    app.ui9.ActionCardWithBody(title = title, body = body, selected = isSelected, onClick = onClick)

/**
 * The bottom bar: the button that opens the web shop (the trial offer's text is the detail's second status row).
 * Nothing shows while no service is loaded, nor for a service that cannot be bought (canShowDefectDialog: a defect,
 * pending or licensed one).
 */
@Composable
fun PriceView(state: ServiceState, onOpenWebShop: () -> Unit) {
    if (state.service == null || !state.canShowDefectDialog) return
    Column(Modifier.fillMaxWidth().padding(getSpacing().padding)) {
        PrimaryButton(
            text = stringResource(R.string.subscription_buy),
            onClick = onOpenWebShop,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
