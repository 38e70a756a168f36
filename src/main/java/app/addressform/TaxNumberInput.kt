/*
 * Form event carrying new text typed into the tax number.
 */
package app.addressform

data class OnTaxNumberInput(val value: String) : FormEvent()
