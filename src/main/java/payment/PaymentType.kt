package payment

/**
 * The selected vehicle's source (the holder of the selected VIN, app.account2.HolderAction), under the name
 * app.pins.PinSearchFlow imports it by.
 */
typealias PaymentType = app.account2.PaymentType
