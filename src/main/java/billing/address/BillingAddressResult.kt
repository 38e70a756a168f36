/*
 * Carries one Address as a result; only module code can construct it.
 */
package billing.address

import app.addressform.Address

data class BillingAddressResult internal constructor(
    val address: Address,
)
