/*
 * Carries the title, message and button label of a sign-out notice.
 */
package app.core.handlers

data class SignOutMessage(val title: String, val message: String, val buttonTitle: String)
