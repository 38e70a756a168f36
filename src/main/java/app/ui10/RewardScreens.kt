/*
 * Compose building blocks for showing rewards, plus a mapper for the parking-finished state. The
 * dialog and banner both place their content inside a RewardSurface; the dialog also passes on a
 * click handler that receives the reward state. The card stacks a remaining-points label above a
 * progress bar. toViewState combines a maneuver message, a vehicle status message and a parking
 * flag into one PpeParkingFinishedStateValues.
 */
@file:JvmName("RewardScreens")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AvailableRewardState
import app.account.RewardBannerState
import app.components.RewardProgressBar
import app.design.RewardSurface
import app.parking.trajectory.NormalPrioManeuverInfoMessage
import app.parking.trajectory.C2PNormalPrioVehicleInfoMessagePPE
import app.parking.trajectory.CentralLockingStatus
import app.modules3.PpeParkingFinishedStateValues

/**
 * The surface takes the caller's modifier. RewardStateContent gets onClick unchanged and reports
 * clicks with the reward state.
 */
@Composable fun RewardStateDialog(
    rewardState: AvailableRewardState,
    modifier: Modifier,
    onClick: (AvailableRewardState) -> Unit,
) {
        RewardSurface(modifier = modifier) {
            RewardStateContent(rewardState = rewardState, onClick = onClick)
        }
}

@Composable
fun RewardStateBanner(rewardState: RewardBannerState, modifier: Modifier) {
        RewardSurface(modifier = modifier) {
            RewardBannerContent(rewardState = rewardState)
        }
}

@Composable
fun RewardStateCard(rewardState: AvailableRewardState) {
    Column {
        // The remaining points are passed as the format argument of the string resource.
        Text(
            text = stringResource(
                2131888510,
                rewardState.remainingPoints
            ),
            style = LocalTypography.current.bodyMedium,
        )
        Spacer(Modifier.height(5.dp))
        // Clipped to rounded corners sized by the theme's small dimension, at a fixed 128 by 7 dp.
        RewardProgressBar(
            progress = rewardState.percentageProgress,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalDimensions.current.small))
                .width(128.dp)
                .height(7.dp),
        )
    }
}

/**
 * userSelectedImage is always null. isVehicleStandingStill is null whenever the maneuver message
 * has no standstill status. isParkingFinished is copied from isParking.
 */
fun toViewState(
    maneuverInfo: NormalPrioManeuverInfoMessage,
    status: C2PNormalPrioVehicleInfoMessagePPE,
    isParking: Boolean,
) = PpeParkingFinishedStateValues(
    userSelectedImage = null,
    areAllWindowsClosed = status.isAnyOpen(),
    isDoorLocked = !(!status.isAnyOpen() && (status.centralLockingExternalStatus == CentralLockingStatus.VERRIEGELT || status.centralLockingInternalStatus == CentralLockingStatus.VERRIEGELT)),
    isVehicleStandingStill = maneuverInfo.standStillStatus?.standStill,
    hasWindowOpenedIncorrectly = status.hasInvalidWindowStatus(),
    isComfortClosingPossible = status.isComfortClosingPossible,
    isParkingFinished = isParking,
)
