// Stand-in for Filament's TextureSampler (com.google.android.filament), which Maven Central does not
// serve: how a material samples a texture (filters and wrap mode).
package com.google.android.filament

open class TextureSampler(val minFilter: MinFilter, val magFilter: MagFilter, val wrapMode: WrapMode) {
    enum class MinFilter { NEAREST, LINEAR, NEAREST_MIPMAP_NEAREST, LINEAR_MIPMAP_NEAREST, NEAREST_MIPMAP_LINEAR, LINEAR_MIPMAP_LINEAR }

    enum class MagFilter { NEAREST, LINEAR }

    enum class WrapMode { CLAMP_TO_EDGE, REPEAT, MIRRORED_REPEAT }
}
