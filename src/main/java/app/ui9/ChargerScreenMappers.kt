package app.ui9

import app.places2.AuthMethod
import app.places2.ChargingStatus
import app.places2.ConnectorType
import app.places2.CurrentType
import app.places2.PaymentMethod

/**
 * Matching is exact and case-sensitive, and a null receiver or any unlisted string gives null. For
 * example "24_7_OPEN" gives AlwaysOpen but "online" gives null.
 */
fun String?.toAuthMethod(): AuthMethod? = when (this) {
    "ONLINE" -> AuthMethod.Online
    "DCS_REMOTE" -> AuthMethod.DcsRemote
    "PLUG_AND_CHARGE" -> AuthMethod.LanveZo
    "NO_AUTH" -> AuthMethod.NoAuth
    "FRONTDESK" -> AuthMethod.FrontDesk
    "ONSITE_PAYMENT" -> AuthMethod.OnsitePayment
    "QR" -> AuthMethod.Qr
    "APP" -> AuthMethod.App
    "RFID" -> AuthMethod.Rfid
    "PCS_REMOTE" -> AuthMethod.PcsRemote
    "24_7_OPEN" -> AuthMethod.AlwaysOpen
    "PROPRIETARY" -> AuthMethod.Proprietary
    "MOBILE_WEBSITE" -> AuthMethod.MobileWebsite
    "ELLI_REMOTE" -> AuthMethod.ElliRemote
    else -> null
}

/**
 * Unknown or differently cased values give null rather than a default status.
 */
fun String.toChargingStatus(): ChargingStatus? = when (this) {
    "IN_USE" -> ChargingStatus.InUse
    "OUT_OF_SERVICE" -> ChargingStatus.OutOfService
    "OFFLINE" -> ChargingStatus.Offline
    "RESERVED" -> ChargingStatus.Reserved
    "BLOCKED" -> ChargingStatus.Blocked
    "AVAILABLE" -> ChargingStatus.Available
    else -> null
}

/**
 * Unknown connector strings give null, so callers must handle an absent type.
 */
fun String.toConnectorType(): ConnectorType? = when (this) {
    "TYPE1_CCS" -> ConnectorType.Type1Ccs
    "TYPE2_CCS" -> ConnectorType.Type2Ccs
    "TYPE1" -> ConnectorType.Type1
    "TYPE2" -> ConnectorType.Type2
    "CHADEMO" -> ConnectorType.Chademo
    else -> null
}

/**
 * Only the three exact tokens map; anything else gives null.
 */
fun String.toCurrentType(): CurrentType? = when (this) {
    "AC" -> CurrentType.Ac
    "DC" -> CurrentType.Dc
    "AC_DC" -> CurrentType.AcDc
    else -> null
}

/**
 * The receiver may be null, and a null receiver or any unlisted string gives null.
 */
fun String?.toPaymentMethod(): PaymentMethod? = when (this) {
    "NFC_MOBILE_WALLET" -> PaymentMethod.NfcMobileWallet
    "CASH" -> PaymentMethod.Cash
    "FREE" -> PaymentMethod.Free
    "ONLINE_PAY" -> PaymentMethod.OnlinePay
    "CARRIER_BILLING_SMS" -> PaymentMethod.CarrierBillingSms
    "CARRIERS_BILLING_PHONE" -> PaymentMethod.CarriersBillingPhone
    "DEBIT_CARD" -> PaymentMethod.DebitCard
    "CREDIT_CARD" -> PaymentMethod.CreditCard
    "WE_CHARGE" -> PaymentMethod.WeCharge
    else -> null
}
