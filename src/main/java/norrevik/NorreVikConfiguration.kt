package norrevik

import app.capture.TaggedHolder

import rpa.DebugConfig

/**
 * The background scene config defaults to null, so callers may leave it out.
 */
data class NorreVikConfiguration(
    val rpaScreenCreator: TaggedHolder,
    val debugConfig: DebugConfig,
    private val backgroundSceneConfig: BackgroundSceneConfig? = null,
) {
    /** What the park-assist screen draws its screens with: the app's screen creator. */
    val info: TaggedHolder
        get() = rpaScreenCreator
}
