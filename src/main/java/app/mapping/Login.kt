/*
 * Wraps a single URL string as a value-compared PaymentCardScreens subtype.
 */
package app.mapping

import app.screens2.PaymentCardScreens

data class Login(val url: String) : PaymentCardScreens()
