package app.chargehistory

/** The kind of current a charge history row was charged with (AC or DC). */
typealias EventData = app.charging9.ChargeType
