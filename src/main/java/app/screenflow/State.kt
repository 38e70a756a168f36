/*
 * View state holding the error shown or the flow to open.
 */
package app.screenflow

import app.state5.ErrorInfo
import app.state5.Listener
import app.ui9.ZensaniaSdk

data class State(val error: ErrorInfo?, val screenFlow: ZensaniaSdk?) : Listener
