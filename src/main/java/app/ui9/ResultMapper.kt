/*
 * Collects unrelated helpers: byte-to-hex text, a percentage label, a mapping from Capabilities to
 * a charging screen state fixed at full charge, and a rememberSaveable that keeps a value across
 * recompositions and restores it through the saveable state registry. rememberSaveable creates one
 * SaveableHolder per call site and pushes the latest value into it after each composition. The
 * holder registers a save provider with the registry once it is remembered, moves that
 * registration when the key or registry changes, and unregisters when forgotten or abandoned.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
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

/**
 * Each byte becomes two lowercase hex digits, with negative bytes shown unsigned, e.g. [0x0A, -1]
 * gives "0aff", or "0AFF" when uppercase; an empty array gives "".
 */
fun ByteArray.toHexString(uppercase: Boolean): String {
    var hexString = ""
    for (b in this) {
        hexString += String.format("%02x", b)
    }
    if (uppercase) {
        hexString = hexString.uppercase()
    }
    return hexString
}

/**
 * The resource string comes first, then one space, then the formatted percentage.
 */
fun formatPercentageLabel(percentage: Percentage, stringResource: StringResource): String =
    "${stringResource.getString(2131886890)} ${formatPercentage(percentage)}"

/**
 * The button is offered only when canChangeChargeLimit(this) holds, otherwise it is null.
 */
fun Capabilities.toChargeToFullState(
    unitsType: UnitsType,
    stringResource: StringResource,
): ChargingScreenState {
    val capabilityId = CapabilityId.Charging
    val status = getStatus(this, capabilityId)
    val availability = getCapabilityStatus(capabilityId)
    // The gauge is fixed at full: both labels read 100%, all three numbers are 100 and both flags
    // are false, whatever the capabilities hold.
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

/**
 * register throws with this text when the registry rejects the saved form of a value.
 */
fun cannotBeSavedErrorMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

// Restores the value from the saveable state registry when available, otherwise calls init
@Composable
fun rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<Any?, Any> = autoSaver(),
    key: String? = null,
    init: () -> Any?,
): Any? {
    val compositeKey = currentCompositeKeyHash
    // A null or empty key falls back to the composite key hash in base 36, e.g. a hash of 1295
    // gives "zz".
    val finalKey = if (key.isNullOrEmpty()) compositeKey.toString(36) else key
    val registry = LocalSaveableStateRegistry.current
    // This block runs only on first composition; if nothing is restored, or the saver restores
    // null, init supplies the value.
    val holder = remember {
        @Suppress("UNCHECKED_CAST")
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // Inputs are compared element by element; when they differ from the stored ones, or the held
    // value is null, init runs again.
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    val update = remember(saver, holder, registry, finalKey, value, inputs) {
        { holder.update(saver, registry, finalKey, value, inputs) }
    }
    // Running the update after each successful composition keeps the holder's value current, so
    // the registry saves the latest one.
    SideEffect(update)
    return value
}

/**
 * What [rememberSaveable] remembers: the value and the inputs it was made from, registered with the
 * registry under the key while it is remembered, so that the registry saves it (through the saver)
 * and hands it back after the activity or process is recreated.
 */
private class SaveableHolder(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: Any?,
    var inputs: Array<out Any?>,
) : SaverScope, RememberObserver {
    /**
     * Non-null only while a provider is registered; update uses this to tell whether it must
     * re-register.
     */
    private var entry: SaveableStateRegistry.Entry? = null

    /**
     * Reads value at save time, so later updates are saved without re-registering; a null value
     * makes saving fail.
     */
    private val valueProvider: () -> Any? = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    // A new registry or key moves the registration; the saver, value and inputs are replaced.
    fun update(saver: Saver<Any?, Any>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<out Any?>) {
        var entryIsOutdated = false
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        // Before onRemembered, entry is still null, so nothing is registered here and onRemembered
        // does the first registration.
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        // Trying the saver once up front makes an unsaveable value fail at registration rather
        // than later when state is saved.
        val saved = valueProvider()
        if (saved != null && !registry.canBeSaved(saved)) {
            throw IllegalArgumentException(cannotBeSavedErrorMessage(saved))
        }
        entry = registry.registerProvider(key, valueProvider)
    }

    /**
     * With no registry, every value counts as saveable.
     */
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        entry?.unregister()
    }

    /**
     * Called when the remember never completed, so any registration is dropped the same way as on
     * forget.
     */
    override fun onAbandoned() {
        entry?.unregister()
    }
}
