@file:Suppress("ClassName", "ObjectPropertyName")

package app.parking3

import app.R
import app.places2.Configurable

/**
 * The charging filter's texts and images under the names the filter view model reads (string and drawable
 * resources). The amenity images are the place detail's ones for the same amenities (shop, food and drink,
 * entertainment, petrol station), the operator logos those of the filter screen's preview, in its order.
 */
internal object Res {
    object string {
        val amenities = R.string.poi_amenities
        val title_authorizations = R.string.filter_title_authorizations
        val title_operators = R.string.filter_title_operators
        val amenity_shopping = R.string.amenity_shopping
        val amenity_dining = R.string.amenity_dining
        val amenity_entertainment = R.string.amenity_entertainment
        val amenity_fuel = R.string.amenity_fuel
        val payment_method_rfid = R.string.payment_method_rfid
        val payment_method_remote = R.string.payment_method_remote
        val payment_method_car = R.string.payment_method_car
        val payment_method_alternative = R.string.payment_method_alternative
        val payment_method_card = R.string.payment_method_card
        val payment_method_card_description = R.string.payment_method_card_description
        val operator_zensania = R.string.operator_zensania
        val operator_selected_partners = R.string.operator_selected_partners
        val operator_bp_aral_pulse = R.string.operator_bp_aral_pulse
        val operator_ionity = R.string.operator_ionity
    }

    object drawable {
        const val ic_amenity_shopping = R.drawable.ic_parking
        const val ic_amenity_dining = R.drawable.ic_amenity_shopping
        const val ic_amenity_entertainment = R.drawable.ic_amenity_food
        const val ic_amenity_fuel = R.drawable.ic_amenity_toilet
        const val operator_logo_zensania = R.drawable.ic_zensania
        const val operator_logo_selected_partners = R.drawable.ic_payment_credit_card
        const val operator_logo_bp_aral_pulse = R.drawable.ic_payment_online
        const val operator_logo_ionity = R.drawable.ic_payment_charging_card
    }
}

/** An amenity's checkbox: its category, title and icon. */
internal fun CheckboxItem(type: Configurable, title: String, iconUrl: Int?, isChecked: Boolean) =
    CheckboxItem(type, title, null, null, iconUrl, isChecked)

/** An authorization method's checkbox: its method, title and optional description. */
internal fun CheckboxItem(type: Configurable, title: String, description: String?, isChecked: Boolean) =
    CheckboxItem(type, title, description, null, null, isChecked)

/** An operator's checkbox: its network, title and logo. */
internal fun CheckboxItem(type: Configurable, title: String, iconRes: Int, isChecked: Boolean) =
    CheckboxItem(type, title, null, null, iconRes, isChecked)

/** The charging power section: the speed chips, the power slider and the available-only toggle. */
internal fun ChargingPowerSection(speedOptions: List<SpeedOption>, sliderState: SliderState, isFastOnly: Boolean) =
    ChargingPowerSection(chips = speedOptions, slider = sliderState, availableOnly = isFastOnly)

/** The filter view model's observation of its source (the continuation's body). */
internal suspend fun ObserveSectionsContinuation.run() = invoke()
