package app.dispatch

import androidx.compose.foundation.text.KeyboardActionScope
import K0.d_2
import K0.f_2

class KeyboardActionHandler(
    val focusManager: d_2,
    val onDone: () -> Unit,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Kind 0 goes through f_2.b with both flags true; every other kind goes through d_2.a.
        // Either way onDone runs afterwards.
        when (kind) {
            0 -> {
                (focusManager as f_2).b(true, true)
                onDone.invoke()
            }
            else -> {
                d_2.a(focusManager)
                onDone.invoke()
            }
        }
    }
}
