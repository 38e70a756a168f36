/*
 * An order event that wraps one address form event.
 */
package app.zendavo.order

import app.addressform.FormEvent as AddressField

public data class AddressFieldUpdate(
        val value: AddressField,
) : OrderZendaVoEvent
