package app.ui10

/** The plate as its log form, "LicensePlate(value=...)", as SubscriptionUiAccess.formatLicensePlate gives it. */
fun String.formatLicensePlate(): String = "LicensePlate(value=" + this + ")"
