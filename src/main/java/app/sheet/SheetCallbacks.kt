/*
 * Function objects picked by kind: Keep and Check return true for any input, and Wrap rebuilds a
 * BottomSheetState from a saved CollapseState, or builds a default one otherwise.
 */
package app.sheet

class SheetCallbacks(private val kind: Int) : (Any) -> Any {

    companion object {

        val Keep = SheetCallbacks(0)
        val Check = SheetCallbacks(1)
        val Wrap = SheetCallbacks(2)
    }

    override fun invoke(state: Any): Any {
        return when (kind) {
            0 -> true
            1 -> true
            else -> {
                val restored = state as? CollapseState
                if (restored != null) BottomSheetState(restored) else BottomSheetState()
            }
        }
    }
}
