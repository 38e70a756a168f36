/*
 * Wraps a predicate that decides whether a given string is valid.
 */
package app.dashboard2

class ValidationState(val isValid: (String) -> Boolean) : BraveLinViewModel
