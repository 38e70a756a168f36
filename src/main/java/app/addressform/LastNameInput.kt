/*
 * Form event carrying new text typed into the last name.
 */
package app.addressform

data class OnLastNameInput(val value: String) : FormEvent()
