package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import app.ui10.getCapabilityStatus
import app.theme.ResourceUtils.getCapabilityStatus as getStatus
import app.chargelimit.canChangeChargeLimit
import app.charging4.ChangeChargeLimitState
import app.charging4.ChargeLevel
import app.charging4.ChargingScreenState
import app.charging4.EnabledState
import app.screens2.formatPercentage
import app.format.formatValue
import app.measure.Percentage
import app.measure.UnitsType
import app.resources.StringResource
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

fun ByteArray.toHexString(uppercase: Boolean): String {
    var hexString = ""
    for (b in this) {
        // Negative bytes print as two unsigned digits, e.g. -1 gives "ff" and 10 gives "0a".
        hexString += String.format("%02x", b)
    }
    if (uppercase) {
        hexString = hexString.uppercase()
    }
    return hexString
}

fun formatPercentageLabel(percentage: Percentage, stringResource: StringResource): String =
    "${stringResource.getString(2131886890)} ${formatPercentage(percentage)}"

fun Capabilities.toChargeToFullState(
    unitsType: UnitsType,
    stringResource: StringResource,
): ChargingScreenState {
    val capabilityId = CapabilityId.Charging
    val status = getStatus(this, capabilityId)
    val availability = getCapabilityStatus(capabilityId)
    // These charge-limit values are fixed at 100 and both flags false, whatever the capabilities
    // hold.
    val changeChargeLimitState = EnabledState(
        "Charge to 100%",
        "100%",
        ChargeLevel.Full.formatValue(unitsType),
        100,
        100,
        100,
        false,
        false,
    )
    val title = stringResource.getString(2131886940)
    val enabledState = ChangeChargeLimitState(true)
    return ChargingScreenState(
        subscriptionLicenseState = status,
        viewMode = availability,
        chargingTitle = title,
        changeChargeLimitButton = if (canChangeChargeLimit(this)) enabledState else null,
        gaugeState = changeChargeLimitState,
    )
}

fun cannotBeSavedErrorMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

// Restores the value from the saveable state registry when available, otherwise calls init
@Composable
fun rememberSaveable(
    vararg inputs: Any?,
    saver: Px.b_2 = D0.q_2.a,
    key: String? = null,
    init: () -> Any?,
): Any? {
    val compositeKey = currentCompositeKeyHash
    // Without an explicit key, the composite key hash in base 36 is used, e.g. 1295 becomes "zz".
    val finalKey = if (key.isNullOrEmpty()) compositeKey.toString(36) else key
    val registry = D0.o_2.a.current
    // Restoring from the registry happens only on the first composition; later ones reuse this
    // holder.
    val holder = remember {
        @Suppress("UNCHECKED_CAST")
        val restored = registry?.c(finalKey)?.let { (saver.f as (Any) -> Any?).invoke(it) }
        // With nothing restored, or a null result from the saver, init supplies the value.
        val finalValue = restored ?: init()
        D0.d_2(saver, registry, finalKey, finalValue, inputs)
    }
    // If the inputs do not match by content, or the held value is null, init runs again.
    val value = (if (inputs.contentEquals(holder.h)) holder.g else null) ?: init()
    val update = remember(saver, holder, registry, finalKey, value, inputs) {
        D0.c_2(holder, saver, registry, finalKey, value, inputs)
    }
    // The update runs after each successful composition, not during it.
    SideEffect(update)
    return value
}
