package billing.address

/**
 * What the billing address screen reports to its handler. [AddAddress] is the button below the
 * form (BillingAddressContent sends it once the form is valid); [Submit] is the same step as the
 * screen's switch callback sends it (SwitchCallback arm 9). Both ask to go on with the address
 * entered.
 */
enum class BillingAddressEvent {
    Submit,
    AddAddress,
}
