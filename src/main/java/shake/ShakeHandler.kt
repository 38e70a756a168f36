package shake

import app.context2.ContextHolder
import motion.ShakeDetector

/**
 * The shake handler is the context holder: it keeps the context the sensor manager is looked up
 * with, the event channel each shake is published on, and the shake detector created on first use.
 */
typealias ShakeHandler = ContextHolder

/**
 * The detector reports a shake through its callback's holder, this handler, on the event channel.
 */
val ShakeHandler.shakeDetector: ShakeDetector
    get() = cachedValue.value as ShakeDetector
