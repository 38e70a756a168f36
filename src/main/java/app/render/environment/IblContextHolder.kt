package app.render.environment

import com.google.android.filament.Engine
import com.google.android.filament.utils.IBLPrefilterContext

/**
 * Keeps the image-based-lighting prefilter context of one engine, from which the cubemap converter
 * and the specular filter are built.
 */
class IblContextHolder(engine: Engine) {
    val context: IBLPrefilterContext = IBLPrefilterContext(engine)
}
