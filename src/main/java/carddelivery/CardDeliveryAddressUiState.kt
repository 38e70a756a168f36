/*
 * UI state holding the address form state, the delivery option and three flags, with hand-written
 * equals, hashCode and toString that cover all five fields in declaration order.
 */
package carddelivery

import app.addressform.AddressFormUiState as AddressForm

class CardDeliveryAddressUiState(
    val addressFormUiState: AddressForm,
    val cardDeliveryOption: ZendaVoDeliveryOption,
    val isCtaEnabled: Boolean,
    val addressFormVisible: Boolean,
    val inputsEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDeliveryAddressUiState) return false
        if (addressFormUiState != other.addressFormUiState) return false
        if (cardDeliveryOption != other.cardDeliveryOption) return false
        if (isCtaEnabled != other.isCtaEnabled) return false
        if (addressFormVisible != other.addressFormVisible) return false
        if (inputsEnabled != other.inputsEnabled) return false
        return true
    }

    /**
     * Each field is folded in with factor 31. Changing only isCtaEnabled from true to false shifts
     * the result by 6 × 31 × 31 = 5766, because Boolean hashes are 1231 and 1237 and the two later
     * fields multiply that term by 31 twice.
     */
    override fun hashCode(): Int {
        var result = addressFormUiState.hashCode()
        result = 31 * result + cardDeliveryOption.hashCode()
        result = 31 * result + isCtaEnabled.hashCode()
        result = 31 * result + addressFormVisible.hashCode()
        result = 31 * result + inputsEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "CardDeliveryAddressUiState(" +
                "addressFormUiState=" + addressFormUiState +
                ", cardDeliveryOption=" + cardDeliveryOption +
                ", isCtaEnabled=" + isCtaEnabled +
                ", addressFormVisible=" + addressFormVisible +
                ", inputsEnabled=" + inputsEnabled +
                ")"
}
