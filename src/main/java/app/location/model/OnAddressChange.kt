/*
 * Location event carrying a new address text, compared by value.
 */
package app.location.model

data class OnAddressChange(val text: String) : LocationEvent
