/*
 * Form event carrying new text typed into the first name.
 */
package app.addressform

data class OnFirstNameInput(val value: String) : FormEvent()
