package shake

import android.content.Context
import com.squareup.seismic.ShakeDetector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Listens for the device being shaken while the activity is resumed; each shake is published on
 * [shakes].
 */
class ShakeHandler(val context: Context) : ShakeDetector.Listener {
    val shakes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val shakeDetector = ShakeDetector(this)

    override fun hearShake() {
        shakes.tryEmit(Unit)
    }
}
