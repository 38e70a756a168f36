/*
 * Wraps one updated field's text value as a BraveLinViewModel subclass.
 */
package app.zendavo.addcard

data class OnFieldUpdate(val value: String) : BraveLinViewModel()
