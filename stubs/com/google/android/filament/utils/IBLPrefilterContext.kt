// Stand-in for Filament's utils.IBLPrefilterContext (com.google.android.filament.utils), which Maven
// Central does not serve: the context that turns an equirectangular environment image into the
// cubemap and the prefiltered specular map of image-based lighting. Here it keeps the engine and the
// textures it was given; no GPU prefiltering takes place.
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.Texture

class IBLPrefilterContext(val engine: Engine) {
    /** Converts an equirectangular image to a cubemap texture. */
    class EquirectangularToCubemap(val context: IBLPrefilterContext) {
        fun run(equirect: Texture): Texture = equirect
    }

    /** Prefilters a cubemap for the specular part of the light. */
    class SpecularFilter(val context: IBLPrefilterContext) {
        fun run(skybox: Texture): Texture = skybox
    }
}
