package app.zendavo.order

import app.address.AddressField

/**
 * A single address field change, sent as a CarStatus event.
 */
public data class AddressFieldUpdate(
        val value: AddressField,
) : CarStatus()
