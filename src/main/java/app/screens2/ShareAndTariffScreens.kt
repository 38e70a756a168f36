/*
 * Holds three pieces of UI and logic. ShareSheet wraps a list of share options in a
 * DismissibleContainer and hands the rendering to SectionCardContent. TariffSuccessContent shows a
 * header, then a headline, follow-up text and a call-to-action, each chosen by the selected tariff
 * activation option. isIgnorableStoppingReason combines three membership checks on parking stop
 * data into one boolean.
 */
@file:JvmName("ShareAndTariffScreens")

package app.screens2

import androidx.compose.material3.Text
import app.theme2.headline
import app.tariff3.TariffActivationOption
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.DismissibleContainer
import header.ScreenHeader
import coupons.presentation.ActionRouter
import resources.localizedString
import app.tariff.TariffUpgradeFollowUpSuccessState
import theme.LocalTypography
import app.parking.message.DetectionState
import app.parking.message.DriveState
import app.parking.message.StopReason
import app.myvehicle.ShareOptionState
import app.R

@Composable
fun ShareSheet(
    shareOptions: List<ShareOptionState>,
    onClose: () -> Unit,
    onShareOptionSelected: (ShareOptionState) -> Unit
) {
    DismissibleContainer(
        { onClose() },
        false,
        false
    ) {
        // Selection events go straight through to the caller, and this sheet does not close itself
        // when an option is picked.
        SectionCardContent(shareOptions, onShareOptionSelected)
    }
}

@Composable
fun TariffSuccessContent(
    state: TariffUpgradeFollowUpSuccessState,
    router: ActionRouter,
) {
    Column {
        ScreenHeader(localizedString(2131888137))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // The same option decides the headline, the follow-up text and the CTA. Each is an
            // exhaustive `when`, so a new option must be handled in all three.
            val headlineRes = when (state.selectedTariffActivationOption) {
                TariffActivationOption.UPGRADE -> R.string.tariff_headline_active
                TariffActivationOption.FOLLOW_UP -> R.string.tariff_headline_scheduled
            }
            // The test tags let UI tests find each element of the success screen.
            Text(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .testTag("tariff_success_headline"),
                style = LocalTypography.current.headline,
                text = localizedString(headlineRes),
                textAlign = TextAlign.Left,
            )
            val followUp = when (state.selectedTariffActivationOption) {
                TariffActivationOption.UPGRADE -> localizedString(R.string.tariff_follow_up_active)
                // Only FOLLOW_UP puts formattedFollowUpDate into its text, and the UPGRADE string
                // takes no argument.
                TariffActivationOption.FOLLOW_UP -> localizedString(R.string.tariff_follow_up_scheduled, state.formattedFollowUpDate)
            }
            Text(
                modifier = Modifier.testTag("tariff_success_followUpText"),
                style = LocalTypography.current.bodyLarge,
                text = followUp,
                textAlign = TextAlign.Left,
            )
            // The weighted spacer takes all leftover height of the full-size column, which pushes
            // the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            val ctaRes = when (state.selectedTariffActivationOption) {
                TariffActivationOption.UPGRADE -> R.string.tariff_cta_active
                TariffActivationOption.FOLLOW_UP -> R.string.tariff_cta_scheduled
            }
            // The router itself is passed as the click handler.
            Button(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("tariff_success_cta"),
                label = localizedString(ctaRes),
                onClick = router,
            )
        }
    }
}

/**
 * Returns true when any detection state other than [DetectionState.NOT_DETECTED] is given,
 * when the drive state reports an out-of-range or invalid key, or when the stopping reason
 * is anything other than [StopReason.NO_REASON].
 */
fun isIgnorableStoppingReason(
    stoppingReasonStatus: StopReason,
    detectionState: DetectionState?,
    driveState: DriveState?
): Boolean {
    // The set is rebuilt on each call. A null detectionState is not in it, so null counts as not
    // ignorable.
    val ignorableDetection =
        (DetectionState.entries.toSet() - DetectionState.NOT_DETECTED).contains(detectionState)
    // Only these two drive states count, and a null driveState gives false.
    val ignorableVirtualKey =
        listOf(DriveState.KEY_OUT_OF_RANGE, DriveState.KEY_INVALID).contains(driveState)
    val ignorableStoppingReason =
        (StopReason.entries.toSet() - StopReason.NO_REASON)
            .contains(stoppingReasonStatus)
    // Any one check is enough. Example: NO_REASON with NOT_DETECTED and a null drive state gives
    // false, while NO_REASON with null detection and KEY_INVALID gives true.
    return ignorableDetection || ignorableVirtualKey || ignorableStoppingReason
}
