/*
 * Adapts a single `(Any?) -> Unit` callback to many input sources: the tag decides what type the
 * incoming value is cast to and what is passed on. Some tags pass the cast value on unchanged and
 * others wrap it in an event object. A few check the value's type, ignore its content and send a
 * fixed event. Tag 16 derives the next screen from a PrivorioStatus, and tag 23 turns epoch
 * milliseconds into a UTC date. A value of the wrong type throws on the cast, so callback is never
 * reached.
 */
package app.dispatch6

import address.AddressValue
import address.CityChanged
import address.CountryChanged
import address.EmailChanged
import address.FirstNameChanged
import address.HouseNumberChanged
import address.PhoneChanged
import address.PostcodeChanged
import address.StreetChanged
import app.tariff.ui.OnLinkClicked
import billing.address.AddressFieldUpdate
import carddelivery.AddressFieldUpdate as CardDeliveryAddressFieldUpdate
import coupons.presentation.CouponCleared
import coupons.presentation.CouponSubmit
import coupons.presentation.OnCouponCodeUpdate
import country.selection.CountryDismissed
import java.time.Instant
import java.time.ZoneOffset
import androidx.compose.foundation.text.KeyboardActionScope
import app.onboarding.OnNextEvent
import app.onboarding.PairingOptionsState
import app.onboarding.PairingState
import app.onboarding.ScreenState
import screens.OpenScreen
import tariff.confirmation.ConfirmationCodeChanged
import tariff.confirmation.ConfirmationTextChanged
import privorio.PrivorioStatus

/**
 * A `(Any?) -> Unit` that passes its argument on to [callback], first turning it
 * into the value that belongs to [tag].
 */
class ValueForwarder1(
    @JvmField val tag: Int,
    @JvmField val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (tag) {
            // Tags 0 to 2, 11, 21, 22 and 24, plus the else branch, only cast the value and pass
            // it on unchanged.
            0 -> callback(value as String)
            1 -> callback(value as String)
            2 -> callback(value as String)
            3 -> callback(FirstNameChanged(value as String))
            4 -> callback(StreetChanged(value as String))
            5 -> callback(HouseNumberChanged(value as String))
            6 -> callback(PostcodeChanged(value as String))
            7 -> callback(CityChanged(value as String))
            8 -> callback(CountryChanged(value as String))
            9 -> callback(PhoneChanged(value as String))
            10 -> callback(EmailChanged(value as String))
            11 -> callback(value as String)
            12 -> {
                // The cast only confirms that the value is a String. The text itself is dropped
                // and the fixed CountryDismissed event is sent.
                value as String
                callback(CountryDismissed)
            }
            13 -> {
                // The keyboard action scope is only type-checked and then ignored; any such action
                // submits the coupon.
                value as KeyboardActionScope
                callback(CouponSubmit)
            }
            14 -> callback(OnCouponCodeUpdate(value as String))
            15 -> {
                value as String
                callback(CouponCleared)
            }
            16 -> {
                val privorio = value as PrivorioStatus
                // Only a privorio that meets both conditions may go on to the pairing options.
                val next: ScreenState =
                    if (privorio.isOnline && privorio.isCompatible) PairingOptionsState else PairingState(false)
                // For example, an online but incompatible privorio leads to PairingState(false),
                // not to the pairing options.
                callback(OnNextEvent(next))
            }
            17 -> callback(AddressFieldUpdate(value as AddressValue))
            // Tags 17 and 18 wrap the same AddressValue in two different AddressFieldUpdate types,
            // so the tag decides which form receives the update.
            18 -> callback(CardDeliveryAddressFieldUpdate(value as AddressValue))
            19 -> callback(ConfirmationCodeChanged(value as String))
            20 -> callback(ConfirmationTextChanged(value as String))
            21 -> callback(value as Boolean)
            22 -> callback(value as String)
            23 -> {
                // Uses UTC, not the device zone, so 0L gives 1970-01-01, 86_399_999 is still
                // 1970-01-01, and 86_400_000 gives 1970-01-02.
                val date = Instant.ofEpochMilli(value as Long).atOffset(ZoneOffset.UTC).toLocalDate()
                callback(date)
            }
            24 -> callback(value as Boolean)
            25 -> callback(OnLinkClicked(value as String))
            26 -> callback(OpenScreen(value as String))
            else -> callback(value as String)
        }
    }
}
