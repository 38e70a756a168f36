/*
 * A card-delivery event carrying one address-form value; equality and hash depend only on that
 * value, so updates with equal values compare equal.
 */
package carddelivery

import app.addressform.FormEvent as AddressFieldValue

class AddressFieldUpdate(
    val value: AddressFieldValue
) : CardDeliveryEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressFieldUpdate) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AddressFieldUpdate(value=" + value + ")"
}
