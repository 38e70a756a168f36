/*
 * Form event carrying new text for the first address line.
 */
package app.addressform

data class OnAddressLine1Input(val value: String) : FormEvent()
