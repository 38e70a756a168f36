/*
 * Holds one condition entry: a required caption and value plus an optional subcaption and
 * description, serialized through ConditionSerializer and also parcelable. The serializer passes a
 * seen bitmask to the first constructor, which rejects missing required fields and sets absent
 * optional ones to null. equals, hashCode and writeToParcel all use the order caption, value,
 * subcaption, description.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.alerts.AlertUtil
import app.parcel.ModelParcelCreator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ConditionSerializer::class)
class Condition : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = ModelParcelCreator(22)
    }

    val caption: String
    val description: String?
    val subcaption: String?
    val value: String

    // Used by the serializer; each bit of seen marks a decoded field.
    constructor(caption: String?, seen: Int, value: String?, subcaption: String?, description: String?) {
        // This constructor takes caption before seen, unlike the other one, and
        // ConditionSerializer calls it in that order. Mask 3 requires caption (bit 1) and value
        // (bit 2); bits 4 and 8 mark subcaption and description, so seen = 3 leaves both of them
        // null.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, ConditionSerializer.descriptor)
        }
        this.caption = caption!!
        this.value = value!!
        if ((seen and 4) == 0) {
            this.subcaption = null
        } else {
            this.subcaption = subcaption
        }
        if ((seen and 8) == 0) {
            this.description = null
        } else {
            this.description = description
        }
    }

    constructor(caption: String, value: String, subcaption: String?, description: String?) {
        this.caption = caption
        this.value = value
        this.subcaption = subcaption
        this.description = description
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Condition) {
            return false
        }
        val condition = other
        if (this.caption != condition.caption) {
            return false
        }
        if (this.value != condition.value) {
            return false
        }
        if (this.subcaption != condition.subcaption) {
            return false
        }
        return this.description == condition.description
    }

    /**
     * Example with both optional fields null: ((caption.hashCode() * 31 + value.hashCode()) * 31 +
     * 0) * 31 + 0.
     */
    override fun hashCode(): Int {
        val hashCode = this.caption.hashCode() * 31
        var descriptionHash = 0
        val combineStringHash = ((this.value.hashCode() + hashCode) * 31 + (this.subcaption?.hashCode() ?: 0)) * 31
        val description = this.description
        if (description != null) {
            descriptionHash = description.hashCode()
        }
        return combineStringHash + descriptionHash
    }

    override fun toString(): String {
        // The builder, the description and the closing parenthesis are handed to
        // AlertUtil.appendStringsAndBuild to finish the text.
        return AlertUtil.appendStringsAndBuild(StringBuilder("Condition(caption=").append(this.caption).append(", value=").append(this.value).append(", subcaption=").append(this.subcaption).append(", description="), this.description, ")")
    }

    /**
     * Parcel.writeString accepts null, so the optional strings need no presence marker here,
     * unlike the nullable Boolean in ActiveSubscription.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.caption)
        dest.writeString(this.value)
        dest.writeString(this.subcaption)
        dest.writeString(this.description)
    }
}
