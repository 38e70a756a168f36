package app.screenflow

import app.ui9.ZensaniaSdk

// The Zensania SDK flows that take no arguments (SupportScreens' SdkFlowContent opens each with the SDK call of the
// same name); Coupons, LanveZo, Subscribe and SubscribeManagement carry a vin and stand in their own files.

/** The payment methods flow. */
object Payment : ZensaniaSdk()

/** The ZendaVo flow. */
object ZendaVo : ZensaniaSdk()

/** The charging history flow (public and home charging). */
object WelviVia : ZensaniaSdk()

/** The wallboxes flow. */
object Wallboxes : ZensaniaSdk()

/** The invoices flow. */
object Invoices : ZensaniaSdk()

/** The consents flow. */
object Consents : ZensaniaSdk()

// The names ScreenViewModel gives these flows. Its `when` follows the flows' source order (WelviVia, Consents,
// Coupons, Invoices, PaymentMethods, LanveZo, Subscribe, SubscribeManagement, Wallboxes, ZendaVo: the four arms
// that carry a vin sit where that order puts Coupons, LanveZo, Subscribe and SubscribeManagement), so each remaining
// arm's object is the flow of its place.
typealias BraveLinViewModel = WelviVia
typealias MessagesDependencies = Consents
typealias Commission = Invoices
typealias CommissionSpec = Payment
typealias ChargeStatements = Wallboxes
typealias CustomDriveAvailability = ZendaVo
