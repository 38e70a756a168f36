/*
 * Holds an active subscription: its tariff, remaining time, an upgrade flag, a cancellation URL
 * and an optional auto-renewal cancelling flag. ActiveSubscriptionSerializer decodes fields and
 * passes a bitmask of what it saw to the first constructor, which checks the required fields,
 * while app code uses the second. equals, hashCode and writeToParcel all walk the same five fields
 * in the same order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.format.ValueHelpers
import app.parcel.ModelParcelCreator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ActiveSubscriptionSerializer::class)
class ActiveSubscription : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveSubscription> = ModelParcelCreator(21)
    }

    val isUpgradeAvailable: Boolean
    val cancelSubscriptionUrl: String
    val remainingTime: RemainingTime
    val tariff: DocumentItem
    /**
     * Null means the value was absent: the serializer leaves it out when null, and decoding
     * without it yields null again.
     */
    val isCancellingAutoRenewalEnabled: Boolean?

    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(seen: Int, documentItem: DocumentItem?, remainingTime: RemainingTime?, isUpgradeAvailable: Boolean, cancelSubscriptionUrl: String?, isCancellingAutoRenewalEnabled: Boolean?) {
        // Mask 15 covers bits 1, 2, 4 and 8, the four required fields; e.g. seen = 11 lacks bit 4
        // (isUpgradeAvailable), so 11 and 15 = 11 and the call throws even though the Boolean
        // parameter already holds a value.
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, ActiveSubscriptionSerializer.descriptor)
        }
        // These !! hold when the serializer calls this, since a set bit means the value was
        // decoded; a direct call with a set bit and a null argument fails with
        // NullPointerException.
        this.tariff = documentItem!!
        this.remainingTime = remainingTime!!
        this.isUpgradeAvailable = isUpgradeAvailable
        this.cancelSubscriptionUrl = cancelSubscriptionUrl!!
        // Bit 16 marks the optional field: seen = 15 gives null, seen = 31 keeps the decoded
        // value.
        if ((seen and 16) == 0) {
            this.isCancellingAutoRenewalEnabled = null
        } else {
            this.isCancellingAutoRenewalEnabled = isCancellingAutoRenewalEnabled
        }
    }

    constructor(tariff: DocumentItem, remainingTime: RemainingTime, isUpgradeAvailable: Boolean, cancelSubscriptionUrl: String, isCancellingAutoRenewalEnabled: Boolean?) {
        this.tariff = tariff
        this.remainingTime = remainingTime
        this.isUpgradeAvailable = isUpgradeAvailable
        this.cancelSubscriptionUrl = cancelSubscriptionUrl
        this.isCancellingAutoRenewalEnabled = isCancellingAutoRenewalEnabled
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActiveSubscription) {
            return false
        }
        val activeSubscription = other
        if (this.tariff != activeSubscription.tariff) {
            return false
        }
        if (this.remainingTime != activeSubscription.remainingTime) {
            return false
        }
        if (this.isUpgradeAvailable != activeSubscription.isUpgradeAvailable) {
            return false
        }
        if (this.cancelSubscriptionUrl != activeSubscription.cancelSubscriptionUrl) {
            return false
        }
        return this.isCancellingAutoRenewalEnabled == activeSubscription.isCancellingAutoRenewalEnabled
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in equals order: tariff, remainingTime, the Boolean
        // via ValueHelpers.combineBooleanHash, then the URL.
        val combineStringHash = (this.cancelSubscriptionUrl.hashCode() + ValueHelpers.combineBooleanHash((this.remainingTime.hashCode() + (this.tariff.hashCode() * 31)) * 31, 31, this.isUpgradeAvailable)) * 31
        val cancellingEnabled = this.isCancellingAutoRenewalEnabled
        // A null flag contributes 0.
        return combineStringHash + (cancellingEnabled?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActiveSubscription(tariff=" + this.tariff + ", remainingTime=" + this.remainingTime + ", isUpgradeAvailable=" + this.isUpgradeAvailable + ", cancelSubscriptionUrl=" + this.cancelSubscriptionUrl + ", isCancellingAutoRenewalEnabled=" + this.isCancellingAutoRenewalEnabled + ")"
    }

    /**
     * This field order is the parcel layout; whatever reads it back must consume the same
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.tariff.writeToParcel(dest, flags)
        this.remainingTime.writeToParcel(dest, flags)
        dest.writeInt(if (this.isUpgradeAvailable) 1 else 0)
        dest.writeString(this.cancelSubscriptionUrl)
        val cancellingEnabled = this.isCancellingAutoRenewalEnabled
        // The nullable Boolean becomes a presence int (0 absent, 1 present), followed when present
        // by the value as 0 or 1, so null, false and true stay distinct.
        if (cancellingEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cancellingEnabled) 1 else 0)
        }
    }
}
