/*
 * State carrying only an optional error; toString prints State(error=...).
 */
package account.profile

import app.state5.ErrorInfo
import app.state5.Listener

data class ErrorState(
    val error: ErrorInfo?,

) : Listener {
    override fun toString(): String = "State(error=$error)"
}
