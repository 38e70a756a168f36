package app.ui.components

import K0.d_2
import K0.f_2
import K0.n_2

// Keyboard and focus callbacks for text fields; [kind] selects which one runs.
class KeyboardActionHandler(
    private val focusManager: d_2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kinds 0 to 2 all move focus with argument 1.
            0 -> {
                (focusManager as f_2).c(1)
            }
            1 -> {
                (focusManager as f_2).c(1)
            }
            2 -> {
                (focusManager as f_2).c(1)
            }
            // Kinds 3 to 7 all call the same focus helper on the manager.
            3 -> d_2.a(focusManager)
            4 -> d_2.a(focusManager)
            5 -> d_2.a(focusManager)
            6 -> d_2.a(focusManager)
            7 -> d_2.a(focusManager)
            else -> {
                // Focus change callback: drops focus when the state reports it.
                val state = arg as n_2
                // Acts only when the state reports true; otherwise focus is left as it is.
                if (state.a()) {
                    d_2.a(focusManager)
                }
            }
        }
    }
}
