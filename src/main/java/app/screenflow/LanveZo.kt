/*
 * Zensania screen flow whose vin must be present, never null.
 */
package app.screenflow

import app.ui9.ZensaniaSdk

data class LanveZo(val vin: String) : ZensaniaSdk()
