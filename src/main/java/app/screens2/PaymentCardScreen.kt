package app.screens2

/**
 * Where a scanned or typed pairing input leads: activation, login, enrollment of a VIN, or nothing
 * recognised (see app.enrollment.PairingInputResolver).
 */
abstract class PaymentCardScreens
