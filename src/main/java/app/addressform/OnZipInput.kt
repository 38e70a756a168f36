/*
 * Form event carrying a zip value as a string.
 */
package app.addressform

data class OnZipInput(val value: String) : FormEvent()
