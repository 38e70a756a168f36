/*
 * Supplies two composable bodies for a payment form, picked by kind. Kind 0 shows an outlined
 * button whose title depends on formType's ordinal. Its click handler is remembered across
 * recompositions and rebuilt only when onSubmit changes. Any other kind passes formType, the
 * PaymentSelectionState receiver and onSubmit to AddressSelectionScreens.renderSelection, shifting
 * the receiver's change bits into the slot that call expects.
 */
package app.ui8

import androidx.compose.foundation.layout.a_2
import app.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alerts.AlertUtil
import app.consents.DismissHandler
import app.forms.PaymentFormScope
import app.payment.ParkingManeuverDirectionSideStatus
import app.payment.PaymentSelectionState
import app.screens2.OutlinedIconTextButton
import app.semantics.TestTagModifier
import app.ui10.AddressSelectionScreens
import com.google.android.gms.internal.measurement.J0_2

class PaymentFormLambda(
    @JvmField val formType: ParkingManeuverDirectionSideStatus,
    @JvmField val onSubmit: Function1<Any, Any?>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        if (kind == 0) {
            val columnScope = p1 as PaymentFormScope
            // Unlike the other branch, this always compares the scope by equality. The mask gains
            // 4 when the scope changed and 2 when it did not, and it stays as is when bits 6
            // already hold an answer.
            val scopeFlags = if ((changed and 6) == 0) changed or (if (composer.changed(columnScope)) 4 else 2) else changed
            if ((scopeFlags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1809508127)
                val ordinal = formType.ordinal
                // Ordinal 0 selects the generic merchant title and ordinal 1 the change-currency
                // title. Any other ordinal throws the value built by AlertUtil.configureAndCreate.
                val title = if (ordinal == 0) {
                    J0_2.m(composer, -280299239, R.string.expense_generic_merchant, composer, false)
                } else if (ordinal == 1) {
                    J0_2.m(composer, -280296231, R.string.expense_change_currency, composer, false)
                } else {
                    throw AlertUtil.configureAndCreate(-280302332, composer, false)
                }
                composer.endReplaceGroup()
                val modifier = TestTagModifier.testTag(
                    columnScope.withModifier(a_2.o(Modifier, 0.0f, 0.0f, 0.0f, 32, 7)),
                    "add_or_replace_payment_form_cta"
                )
                // Reuse the remembered click handler unless the submit callback changed
                composer.startReplaceGroup(-1972551944)
                val submitChanged = composer.changed(onSubmit)
                var handler = composer.rememberedValue()
                // Composer.Empty marks a first composition with nothing stored yet, so a handler
                // is built then and whenever onSubmit changed. Otherwise the same instance is
                // reused, so the button keeps receiving an identical onClick.
                if (submitChanged || handler === Composer.Empty) {
                    handler = DismissHandler(24, onSubmit)
                    composer.updateRememberedValue(handler)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = handler as Function0<Unit>
                composer.endReplaceGroup()
                OutlinedIconTextButton(0, 56, modifier, null, title, onClick, composer, false, false)
            }
        } else {
            val selectionState = p1 as PaymentSelectionState
            // Mark whether the selection state changed since the last composition
            if ((changed and 6) == 0) {
                val stateChanged = if ((changed and 8) == 0) composer.changed(selectionState) else composer.changedInstance(selectionState)
                changed = changed or (if (stateChanged) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifting by 3 moves the receiver's bits from 0xe into 0x70, the slot of
                // renderSelection's second argument. For example, a mask of 4 becomes 32.
                AddressSelectionScreens.renderSelection(
                    formType,
                    selectionState,
                    onSubmit,
                    composer,
                    (changed shl 3) and 0x70
                )
            }
        }
        return Unit
    }
}
