package app.payment

/**
 * Where a payment option's logo comes from: a bundled resource ([Resource]) or a remote address ([UrlLogo]).
 */
abstract class PaymentLogo
