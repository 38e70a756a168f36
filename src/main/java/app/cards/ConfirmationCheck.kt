/*
 * Invoking always returns true, with no input or state.
 */
package app.cards

class ConfirmationCheck {
  operator fun invoke() = true
}
