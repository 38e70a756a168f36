/*
 * Form event carrying new text for the second address line.
 */
package app.addressform

data class OnAddressLine2Input(val value: String) : FormEvent()
