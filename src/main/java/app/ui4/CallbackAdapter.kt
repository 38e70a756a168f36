package app.ui4

import privorio.authmode.AuthModeToggled

// Passes the value on as a String, or by default wrapped in an AuthModeToggled
class CallbackAdapter(
    private val adapter: Int,
    private val onValueChange: (Any) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(callback: Any) {
        when (adapter) {
            // Both indexes pass strings through unchanged. A value of another type throws
            // ClassCastException, as the Boolean cast below also does.
            0 -> onValueChange(callback as String)
            1 -> onValueChange(callback as String)
            else -> onValueChange(AuthModeToggled(callback as Boolean))
        }
    }
}
