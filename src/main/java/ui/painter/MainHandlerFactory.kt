/*
 * One lazily created main-looper Handler for drawable callbacks.
 */
package ui.painter

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory {
	val mainHandlerFactory = lazy(
		initializer = { Handler(Looper.getMainLooper()) },
	)
}
