/*
 * Subscription management screen; its vin may be null, like Subscribe's.
 */
package app.screenflow

import app.ui9.ZensaniaSdk

data class SubscribeManagement(val vin: String?) : ZensaniaSdk()
