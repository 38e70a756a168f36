package app.mapping

import app.screens2.PaymentCardScreens

/**
 * Pairing input that is neither an activation or login link nor a VIN.
 */
object Unrecognized : PaymentCardScreens()
