package app.screenflow

import app.ui9.ZensaniaSdk

/**
 * Coupons screen; vin may be null when no Zensania tariff vin applies.
 */
data class Coupons(val vin: String?) : ZensaniaSdk()
