/*
 * Form event carrying new text typed into the city field.
 */
package app.addressform

data class OnCityInput(val value: String) : FormEvent()
