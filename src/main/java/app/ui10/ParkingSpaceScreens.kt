package app.ui10

import app.screens2.StyledText
import app.ui10.ViewModelBinder.BindViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.model.ServiceAddress
import app.screens2.EmptyStateView
import app.screens2.OutlinedActionCard
import app.screens2.OutlinedIconTextButton
import app.screens2.TextButtonOutlinedStyle
import app.screens2.ToggleActionButton
import cz.prinenix.api.bff_loyalty_program.v2.ActiveRewardDto
import app.fuel.ParkingSpaceOption
import org.koin.androidx.compose.koinViewModel
import parking.ParkingHistoryViewModel
import parking.ScreenState
import parking.onCancel
import parking.onConfirm
import parking.onCopyMessage
import parking.onSelectOption
import rewards.ActiveReward
import rewards.ActiveRewardStatus
import rewards.Dealer
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults

/**
 * Stateless layout for choosing a parking space option; all state comes in through ScreenState and
 * every interaction is reported through the callbacks.
 */
@Composable
fun ParkingSpaceOptions(
    state: ScreenState,
    onSelectOption: (ParkingSpaceOption) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onCopyMessage: () -> Unit,
) {
    // Column scrolls vertically, so the weighted spacer below gets no bounded height to fill; the
    // bottom buttons follow the content rather than being pinned.
    Column(
        modifier = Modifier
            .padding(SurfaceStyle.style.mediumLarge)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // 1) Title row: either small or large
        if (state.largeTitle) {
            StyledText(
                text = state.title,
                style = TypographyDefaults.style.displayMedium,
            )
        } else {
            StyledText(
                text = state.title,
                style = TypographyDefaults.style.displaySmall,
            )
        }

        Spacer(
            // provide some spacing between title and subtitle
            modifier = Modifier.height(SurfaceStyle.style.mediumLarge)
        )

        // 2) Subtitle
        StyledText(
            text  = state.subtitle,
            style = TypographyDefaults.style.bodyMedium,
            color = SemanticColorDefaults.style.tertiary
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.style.mediumLarge))

        // 3) Option selector buttons
        Column {
            // Options are compared to selectedOption by equality, so at most one button shows
            // checked when options are distinct; duplicates equal to the selection would all
            // appear checked.
            state.options.forEach { option ->
                // check or uncheck button represents an option
                ToggleActionButton(
                    checked = state.selectedOption == option,
                    text = option.data,
                    // select one of the options
                    onClick = { onSelectOption(option) },
                )
            }
        }
        Spacer(modifier = Modifier.height(SurfaceStyle.style.mediumLarge))

        EmptyStateView()

        // 4) Copy message button
        Spacer(modifier = Modifier.height(SurfaceStyle.style.mediumLarge))
        // Copy action delegates entirely to onCopyMessage; this screen does not read or hold the
        // copied text.
        OutlinedIconTextButton(
            text = stringResource(2131888725),
            onClick = onCopyMessage,
            iconRes = 2131231530,
        )

        // pushes the buttons to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // 5) Buttons
        Spacer(modifier = Modifier.height(SurfaceStyle.style.mediumLarge))
        // Confirm stays disabled until an option is chosen, so onConfirm is never invoked with
        // selectedOption null from this button.
        OutlinedActionCard(
            text = stringResource(2131886783),
            onClick = onConfirm,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = state.selectedOption != null
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.style.mediumLarge))
        TextButtonOutlinedStyle(
            text = stringResource(2131886780),
            onClick = onCancel,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * Binds the Koin-provided view model and forwards its state and handlers to the stateless layout.
 */
@Composable
fun ParkingSpaceScreen() {
    val viewModel = koinViewModel<ParkingHistoryViewModel>()
    // Called before reading state so the view model is tied to this composable before its state is
    // collected.
    BindViewModel(viewModel)

    val state by viewModel.readState.collectAsState()
    ParkingSpaceOptions(
        state           = state,
        onSelectOption  = viewModel::onSelectOption,
        onConfirm       = viewModel::onConfirm,
        onCancel        = viewModel::onCancel,
        onCopyMessage   = viewModel::onCopyMessage
    )
}

/**
 * Maps the loyalty DTO to the domain reward. Only the three listed status strings are accepted;
 * any other value, including a new server status, throws IllegalArgumentException, so callers
 * mapping a list fail on the first unknown entry.
 */
fun ActiveRewardDto.toActiveReward(): ActiveReward =
    ActiveReward(
        id = id,
        name = name,
        description = description,
        detailedDescription = detailedDescription,
        pickupDate = pickupDatetime,
        redemptionPageUrl = redemptionPageUrl,
        dealer = dealer?.let {
            Dealer(
                name = it.name,
                phone = it.phone,
                email = it.email,
                address = it.address?.let { addr ->
                    ServiceAddress(
                        street = addr.street,
                        city = addr.city,
                        zip = addr.zipCode,
                    )
                }
            )
        },
        status = when (status) {
            "WAITING_FOR_PICKUP" -> ActiveRewardStatus.WaitingForPickup
            "WAITING_FOR_CONFIRMATION" -> ActiveRewardStatus.WaitingForConfirmation
            "CANCELLED_BY_DEALER" -> ActiveRewardStatus.CancelledByDealer
            else -> throw IllegalArgumentException("Unsupported ActiveRewardStatus $status")
        },
        imageUrls = imageUrls
    )
