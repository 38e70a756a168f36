/*
 * Holds a volatile Int changed only via setValue, which logs writes to a non-NONE trace.
 */
package app.state

class ObservableState {

    val trace: StateTrace = StateTrace.NONE

    @Volatile
    var value: Int = 0
        private set

    fun setValue(v: Int) {
        value = v
        if (trace !== StateTrace.NONE) {
            trace.append("set($v)")
        }
    }

    override fun toString(): String {
        return "$value"
    }
}
