/*
 * Resolves styled color and drawable attributes, maps a capability's license flags to a
 * subscription state, filters a UI event flow by capability and tests for a large font scale. The
 * three resolve methods follow one pattern. A nonzero resource id is looked up through
 * AppCompatResources. When that finds nothing, the typed array's own value is returned.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import app.license.LicenseFilterCollector
import app.license.SubscriptionLicenseState
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.transformLatest
import app.flow3.UiEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state; each function works only on its arguments.
 */
object ResourceUtils {
    /**
     * Checks run in a fixed order: Missing wins over Expired, and Expired wins over Inactive. An
     * unknown capability, null set or no matching flag yields Active.
     */
    // Static for the Java callers (PayToFuelLambda, VehicleServicesViewModel), which call it on the class.
    @JvmStatic
    fun getCapabilityStatus(
        capabilitySet: Capabilities?, capabilityId: CapabilityId
    ): SubscriptionLicenseState =
        capabilitySet?.capabilities?.find { it.id == capabilityId }?.statuses?.let { status ->
            when {
                // Example: statuses holding both LicenseExpired and LicenseInactive give Expired;
                // statuses with none of the three map to null, and the elvis then turns that into
                // Active.
                CapabilityFlag.LicenseMissing in status -> SubscriptionLicenseState.Missing
                CapabilityFlag.LicenseExpired in status -> SubscriptionLicenseState.Expired
                CapabilityFlag.LicenseInactive in status -> SubscriptionLicenseState.Inactive
                else -> null
            }
        } ?: SubscriptionLicenseState.Active

    fun resolveColorStateList(
        context: Context, array: TypedArray, index: Int
    ): ColorStateList? {
        // An attribute that is not a resource reference reads as id 0 and skips straight to the
        // array's own getColorStateList; a null from AppCompat falls through there too.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let {
                    return it
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Uses the same order as resolveColorStateList, so the result is AppCompat's drawable for a
     * nonzero id, or else whatever the array returns, which may be null.
     */
    fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getDrawable(context, resourceId)?.let {
                    return it
                }
            }
        }
        return array.getDrawable(index)
    }

    /**
     * transformLatest cancels the running LicenseFilterCollector block when a newer event arrives,
     * so only the latest event's work runs to the end; the cast to UiEvent is unchecked.
     */
    fun collectCapabilityFlow(
        flow: Flow<*>, capabilityId: CapabilityId, onCapabilityReceived: suspend (Capabilities) -> Unit
    ): Flow<UiEvent<*>> = (flow as Flow<UiEvent<*>>).transformLatest(LicenseFilterCollector(0, capabilityId, onCapabilityReceived))

    fun resolveWrappedColorStateList(
        context: Context, tintArray: TintTypedArray, index: Int
    ): ColorStateList? {
        // The resource id comes from the wrapped plain array, while the fallback goes through
        // TintTypedArray's own getColorStateList.
        val array = tintArray.wrappedTypeArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let {
                    return it
                }
            }
        }
        return tintArray.getColorStateList(index)
    }

    /**
     * Example: a font scale of 1.3 counts as large, and 1.15 does not.
     */
    fun isLargeFontScale(context: Context): Boolean =
        context.resources.configuration.fontScale >= 1.3f
}
