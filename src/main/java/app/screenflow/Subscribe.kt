/*
 * Subscribe flow screen; vin is null when tariffs don't apply.
 */
package app.screenflow

import app.ui9.ZensaniaSdk

data class Subscribe(val vin: String?) : ZensaniaSdk()
