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
import Eu.F_2
import Fu.o_2
import O1.g_2
import f9.j
import kotlinx.coroutines.flow.Flow
import app.screens2.c4_2

object ResourceUtils {
    /**
     * Checks run in a fixed order: Missing wins over Expired, and Expired wins over Inactive. An
     * unknown capability, null set or no matching flag yields Active.
     */
    fun getCapabilityStatus(
        capabilitySet: Capabilities?, capabilityId: CapabilityId
    ): SubscriptionLicenseState =
        capabilitySet?.capabilities?.find { it.capabilityId == capabilityId }?.statuses?.let { status ->
            when {
                CapabilityFlag.LicenseMissing in status -> SubscriptionLicenseState.Missing
                CapabilityFlag.LicenseExpired in status -> SubscriptionLicenseState.Expired
                CapabilityFlag.LicenseInactive in status -> SubscriptionLicenseState.Inactive
                else -> null
            }
        } ?: SubscriptionLicenseState.Active

    /**
     * A resource reference is resolved through the context first. This falls back to the array's
     * own value when the id is 0 or resolves to null.
     */
    fun resolveColorStateList(
        context: Context, array: TypedArray, index: Int
    ): ColorStateList? {
        // Without hasValue, getResourceId returns the default 0, so an absent attribute skips
        // resolution.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                g_2.c(context, resourceId)?.let {
                    return it
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Same lookup order as resolveColorStateList, but for drawables.
     */
    fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                c4_2.g(context, resourceId)?.let {
                    return it
                }
            }
        }
        return array.getDrawable(index)
    }

    fun Flow<*>.collectCapabilityFlow(
        id: CapabilityId, action: Function2<*, *, *>?
    ): o_2 = F_2.C(this, LicenseFilterCollector(id, action, null, 0))

    /**
     * Same lookup as resolveColorStateList, but the TypedArray is taken from the wrapper's c
     * field. The fallback goes through the wrapper.
     */
    fun resolveWrappedColorStateList(
        context: Context, tintArray: j, index: Int
    ): ColorStateList? {
        // If the wrapped value is not a TypedArray, this cast throws.
        val array = tintArray.c as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                g_2.c(context, resourceId)?.let {
                    return it
                }
            }
        }
        return tintArray.E(index)
    }

    /**
     * The threshold is inclusive: a font scale of exactly 1.3 counts as large.
     */
    fun isLargeFontScale(context: Context): Boolean =
        context.resources.configuration.fontScale >= 1.3f
}
