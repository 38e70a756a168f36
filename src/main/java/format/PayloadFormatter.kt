package format

/** The hex text of a car message's payload (HexUtils), as the vehicle module's connection names it. */
typealias PayloadFormatter = app.hex.HexUtils
