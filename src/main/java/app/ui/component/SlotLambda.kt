/*
 * Acts as a Compose restart block: when invoked with a Composer, it calls one of many composables,
 * chosen by switchCase, with the same two stored arguments. dispatchNum carries the changed flags
 * given at construction, and every branch sets their low bit and passes them through
 * updateChangedFlags. The file-wide suppression of INVISIBLE_MEMBER and INVISIBLE_REFERENCE turns
 * off visibility errors for everything referenced in this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.congestion.CongestionPointItem
import tordelin.connection.ActionTask
import coupons.presentation.ActionRouter
import app.factory.Factory
import app.ui9.ContentHelpers
import app.ui9.DiscoverNewsComponents
import app.ui9.TordeLinSupport
import app.ui9.MapContent
import app.ui9.LooperHandlers
import app.ui9.CheckboxRenderer
import app.ui9.showConfirmDialog
import app.ui9.showWarningDialog
import app.screens2.ChargingHomeScreen
import app.screens2.ComposeScreens2
import app.screens2.SupportIndicator
import app.screens2.ActionButton
import app.ui10.ConfirmationDialog
import app.ui10.SeasonSelectionScreens
import app.ui10.DialogScreens
import app.ui10.DialogScreens2
import app.ui10.PaymentScreens
import app.ui10.CardScreens
import app.ui10.PrivorioOnboardingScreens
import d8.OrderZendaVoContent
import challenge.ChallengeMapper

// Restart block shared by several composables; switchCase picks the composable to re-invoke.
class SlotLambda(
    private val first: Function0<Unit>,
    private val second: Function0<Unit>,
    private val dispatchNum: Int,
    private val switchCase: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored, and each branch derives its flags only from dispatchNum.
     * For dispatchNum 4 the value handed to updateChangedFlags is 5, and for 5 it stays 5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // switchCase is fixed at construction, so a given instance always re-invokes the same
        // composable.
        when (switchCase) {
            0 -> ChargingHomeScreen.ChargingHomeContent(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )

            1 -> ConfirmationDialog(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )

            2 -> DialogScreens.confirmationDialog(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )

            // Each branch passes first and second, in that order, as the target's first two
            // parameters, followed by the composer and the flags.
            3 -> DialogScreens2.ConfirmDialog(first, second, composer, updateChangedFlags(dispatchNum or 1))
            4 -> PaymentScreens.TitleAndMessage(first, second, composer, updateChangedFlags(dispatchNum or 1))
            5 -> DiscoverNewsComponents.PagerIndicator(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )

            6 -> OrderZendaVoContent.AddressInput(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )

            7 -> TordeLinSupport.ConfirmationDialog(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )
            // This branch and cases 9, 14 and 18 cast the stored Function0 values to other types.
            // If the values are not of those types, the cast throws ClassCastException when the
            // block runs.
            8 -> ContentHelpers.contentSection(first as ActionTask, second as ActionTask, composer, updateChangedFlags(dispatchNum or 1))
            9 -> MapContent(first as CongestionPointItem, second as Factory, composer, updateChangedFlags(dispatchNum or 1))
            10 -> ComposeScreens2.ShowTwoLabeledFields(first, second, composer, updateChangedFlags(dispatchNum or 1))
            11 -> SupportIndicator.show(first, second, composer, updateChangedFlags(dispatchNum or 1))
            12 -> ChallengeMapper.map(first, second, composer, updateChangedFlags(dispatchNum or 1))
            13 -> SeasonSelectionScreens.SeasonSelectionScreen(first, second, composer, updateChangedFlags(dispatchNum or 1))
            14 -> PrivorioOnboardingScreens.OnboardingScreen(first as ActionTask, second as ActionRouter, composer, updateChangedFlags(dispatchNum or 1))
            15 -> CardScreens.AddZendaVoScreen(first, second, composer, updateChangedFlags(dispatchNum or 1))
            16 -> showConfirmDialog(
                first,
                second,
                composer,
                updateChangedFlags(dispatchNum or 1)
            )
            17 -> showWarningDialog(first, second, composer, updateChangedFlags(dispatchNum or 1))
            18 -> LooperHandlers.ThemedContent(first as ActionTask, second as ActionTask, composer, updateChangedFlags(dispatchNum or 1))
            // Any switchCase outside 0 to 19, negatives included, falls to the else branch and
            // calls ActionButton.
            19 -> CheckboxRenderer.render(first, second, composer, updateChangedFlags(dispatchNum or 1))

            else -> ActionButton(first, second, composer, updateChangedFlags(dispatchNum or 1))
        }
    }
}
