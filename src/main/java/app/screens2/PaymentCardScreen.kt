package app.screens2

/**
 * Where a scanned or typed pairing input leads: activation, login, enrollment of a VIN, or nothing
 * recognised (as the pairing input resolver tells them apart).
 */
abstract class PaymentCardScreens
