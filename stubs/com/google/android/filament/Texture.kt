// Stand-in for Filament's Texture (com.google.android.filament), which Maven Central does not serve.
// A texture keeps its format and the pixels given to each mip level; generateMipmaps fills the
// further levels by halving the size of the one above, as the renderer would.
package com.google.android.filament

import android.graphics.Bitmap

class Texture internal constructor(val format: InternalFormat, val levels: Int) {
    /** The image of each mip level that has one, by level. */
    val images = HashMap<Int, Bitmap>()

    /** Fills levels 1 and up from level 0, each half the size of the one above. */
    fun generateMipmaps(engine: Engine) {
        check(engine.isValid) { "Engine already destroyed" }
        var image = images[0] ?: return
        for (level in 1 until levels) {
            if (image.width <= 1 && image.height <= 1) break
            image = Bitmap.createScaledBitmap(image, maxOf(1, image.width / 2), maxOf(1, image.height / 2), true)
            images[level] = image
        }
    }

    /** The texel formats that the app picks from. */
    enum class InternalFormat { RGBA8, SRGB8_A8 }

    open class Builder {
        private var format = InternalFormat.RGBA8
        private var levels = 0xff

        fun format(format: InternalFormat): Builder = apply { this.format = format }

        fun levels(levels: Int): Builder = apply { this.levels = levels }

        open fun build(engine: Engine): Texture = Texture(format, levels).also { engine.register(it) }
    }
}
