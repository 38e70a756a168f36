/*
 * A session event that carries a Result while idle and prints as Idle(result=…).
 */
package app.error

data class IdleState(val result: Result<Any?>) : SessionEvent() {
    override fun toString(): String = "Idle(result=$result)"
}
