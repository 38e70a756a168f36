/*
 * Form event carrying new text typed into the state field.
 */
package app.addressform

data class OnStateInput(val value: String) : FormEvent()
