/*
 * Compose UI for a subscription service screen. SubscriptionScreen gets PaymentStateViewModel from
 * Koin, collects its readState and passes that state, along with lambdas forwarding to the view
 * model, into SubscriptionScaffold. The scaffold owns a remembered showDefectDialog flag, shows
 * PriceView as its bottom bar and hands everything else to DeparturePlannerScreen.
 * SubscriptionContent draws one service's image, title, status, defect notice, trial row,
 * description and option list, and it writes the shared flag from the title's on-screen position.
 * SubscriptionServiceList draws the options as cards and marks as selected those found in the
 * state's selectedSubServices.
 */
@file:JvmName("SubscriptionScreenKt")

package app.ui.preview

import androidx.compose.foundation.layout.Arrangement
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.departure.ui.DeparturePlannerScreen
import app.license.ServiceStatus
import app.license.SubServiceData
import app.payment.viewmodel.PaymentStateViewModel
import app.payment.viewmodel.ServiceState
import app.screens2.StyledText
import app.screens2.TonalIconTextButton
import app.screens2.appColors as getColors
import app.theme2.icon
import app.screens2.getSpacing
import app.screens2.getTheme
import app.ui9.ActionCardWithBody
import app.ui9.LoadImage
import app.ui9.stateColor
import org.koin.androidx.compose.koinViewModel

/**
 * Fixed height of the full-width header image in SubscriptionContent.
 */
val ImageHeight = 200.dp

val CompactImageHeight = 100.dp

/**
 * Renders nothing at all when state.service is null. Spacing and text styles come from getSpacing
 * and getTheme on each call.
 */
@Composable
fun SubscriptionContent(state: ServiceState, showDefectDialog: MutableState<Boolean>, onChangeSubServiceSelection: (data: SubServiceData) -> Unit, onLearnMore: () -> Unit) {
    state.service?.let { data ->
        Box {
            // ContentScale.Crop fills the full width at ImageHeight and trims whatever overflows,
            // so the header keeps the same height for any image shape.
            LoadImage(
                data.imageUri,
                modifier = Modifier.fillMaxWidth().height(ImageHeight),
                contentScale = ContentScale.Crop
            )
        }

        Column(modifier = Modifier.padding(horizontal = getSpacing().padding)) {
            Spacer(modifier = Modifier.height(getSpacing().extraLarge))
            // Each time the title is laid out or moves, the flag is recomputed from its window
            // bounds. It is true while the title's bottom edge is below the window top (for
            // example, bottom 40f gives true) and false once it scrolls past (bottom -12f gives
            // false).
            StyledText(
                data.displayName,
                style = getTheme().get_Title(),
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    showDefectDialog.value = coordinates.boundsInWindow().bottom > 0f
                }
            )
            Spacer(modifier = Modifier.height(getSpacing().large))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(data.stateIcon),
                    contentDescription = null,
                    tint = stateColor(data.state)
                )
                Spacer(modifier = Modifier.width(getSpacing().extraSmall))
                StyledText(data.stateLabel, style = getTheme().get_N_Mid())
            }

            // Only a Defect state adds the error-coloured message and a Learn more button that
            // calls onLearnMore.
            if (data.state == ServiceStatus.Defect) {
                Spacer(modifier = Modifier.height(getSpacing().small))
                val text = stringResource(R.string.message_defect_dialog)
                StyledText(
                    text, style = getTheme().get_B2_Medium(), color = getColors().error
                )
                Spacer(modifier = Modifier.height(getSpacing().medium))
                TonalIconTextButton(
                    text = "Learn more", onClick = onLearnMore
                )
            }

            // The second status row appears only when trialText is present; a null value leaves no
            // gap behind.
            if (data.trialText != null) {
                Spacer(modifier = Modifier.height(getSpacing().extraSmall))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(2131231439),
                        contentDescription = null,
                        tint = getColors().icon
                    )
                    Spacer(modifier = Modifier.width(getSpacing().extraSmall))
                    StyledText(data.trialText, style = getTheme().get_N_Mid())
                }
            }

            // After the defect block, the gap before the description widens to extraLarge; in
            // every other state it is medium.
            val descriptionSpacing = if (data.state == ServiceStatus.Defect) {
                getSpacing().extraLarge
            } else {
                getSpacing().medium
            }
            Spacer(modifier = Modifier.height(descriptionSpacing))
            StyledText(data.description, style = getTheme().get_N_Mid())

            Spacer(modifier = Modifier.height(getSpacing().large))

            // The heading and option cards appear only when showOptions is set; otherwise the
            // column ends with the large spacer.
            if (data.showOptions) {
                SubscriptionServiceList(
                    state = state,
                    list = data.options,
                    onSelect = onChangeSubServiceSelection
                )
            }
        }
    }
}

/**
 * Entry point for the screen. collectAsState recomposes it whenever readState emits, and every
 * callback only forwards to the matching view model method.
 */
@Composable
fun SubscriptionScreen() {

    val viewModel: PaymentStateViewModel = koinViewModel()

    val state by viewModel.readState.collectAsState()

    SubscriptionScaffold(
        state = state,
        onGoBack = { viewModel.onGoBack() },
        onOpenWebShop = { viewModel.onOpenWebShop() },
        onChangeSubServiceSelection = { viewModel.onChangeSubServiceSelection(it) },
        onShowDefectDialog = { viewModel.onShowDefectDialog() },
        onDismissDefectDialog = { viewModel.onDismissDefectDialog() },
        onOpenServicePartner = { viewModel.onOpenServicePartner() }
    )
}

/**
 * A card's selection depends on whether state.selectedSubServices contains the option, so it
 * relies on SubServiceData equality. Tapping a card only reports that option through onSelect, and
 * the caller updates the state. An empty list still shows the heading and both spacers.
 */
@Composable
fun SubscriptionServiceList(
    state: ServiceState, list: List<SubServiceData>, onSelect: (data: SubServiceData) -> Unit
) {
    StyledText(
        stringResource(R.string.title_what_else), style = getTheme().get_H4()
    )
    Spacer(modifier = Modifier.height(getSpacing().medium))
    // spacedBy puts the small gap only between cards, not before the first one or after the last.
    Column(verticalArrangement = Arrangement.spacedBy(getSpacing().small)) {
        for (option in list) {
            ActionCardWithBody(
                title = option.name,
                body = option.description,
                isSelected = state.selectedSubServices.contains(option),
                onClick = {
                    onSelect(option)
                })
        }
    }
    Spacer(modifier = Modifier.height(getSpacing().medium))
}

@Composable
fun SubscriptionScaffold(
    state: ServiceState,
    onGoBack: () -> Unit,
    onOpenWebShop: () -> Unit,
    onChangeSubServiceSelection: (data: SubServiceData) -> Unit,
    onShowDefectDialog: () -> Unit,
    onDismissDefectDialog: () -> Unit,
    onOpenServicePartner: () -> Unit,
) {
    // Remembered across recompositions and set to true at first, so the flag reads true until a
    // title position report changes it. The same instance goes to DeparturePlannerScreen, so
    // whoever writes it and whoever reads it share one value.
    val showDefectDialog: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Scaffold's content padding is passed on as contentPadding, which lets the screen keep its
    // content clear of the PriceView bottom bar.
    Scaffold(
        bottomBar = {
            PriceView(state = state, onOpenWebShop = onOpenWebShop)
        }) {
        DeparturePlannerScreen(
            state = state,
            showDefectDialog = showDefectDialog,
            onGoBack = onGoBack,
            onDismissDefectDialog = onDismissDefectDialog,
            onOpenServicePartner = onOpenServicePartner,
            onChangeSubServiceSelection = onChangeSubServiceSelection,
            contentPadding = it,
            onShowDefectDialog = onShowDefectDialog
        )
    }
}
