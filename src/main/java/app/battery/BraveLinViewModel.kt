/*
 * Reacts to Coil image-painter state changes by writing a shared Boolean flag and then invoking a
 * callback.
 */
package app.battery

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter.State.Loading as ActionA
import coil.compose.AsyncImagePainter.State.Success as ActionB
import coil.compose.AsyncImagePainter.State.Error as ActionC

/**
 * kind picks the expected state type: 0 and 3 expect Loading and set the flag true; 1 and 4 expect
 * Success, while 2, 5 and any other value expect Error, all setting it false.
 */
class BraveLinViewModel(
    val kind: Int,
    val onChanged: () -> Unit,
    val flag: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(o: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when o is not the state type this kind
                // expects.
                o as ActionA
                // The flag is written before onChanged runs, so the callback already sees the new
                // value.
                flag.value = true
                onChanged()
            }
            1 -> {
                o as ActionB
                flag.value = false
                onChanged()
            }
            2 -> {
                o as ActionC
                flag.value = false
                onChanged()
            }
            3 -> {
                o as ActionA
                flag.value = true
                onChanged()
            }
            4 -> {
                o as ActionB
                flag.value = false
                onChanged()
            }
            5 -> {
                o as ActionC
                flag.value = false
                onChanged()
            }
            else -> {
                o as ActionC
                flag.value = false
                onChanged()
            }
        }
    }
}
