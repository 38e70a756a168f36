/*
 * Carries one URL string as a PaymentCardScreens subtype, compared by value.
 */
package app.mapping

import app.screens2.PaymentCardScreens

data class Activation(val url: String) : PaymentCardScreens()
