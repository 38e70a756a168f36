/*
 * Builds a Filament texture from a bitmap: setFormatFor picks the internal format by texture type,
 * and build creates the texture, uploads the bitmap as level 0 and generates the remaining
 * mipmaps.
 */
package app.render.texture

import android.graphics.Bitmap
import com.google.android.filament.Engine
import com.google.android.filament.Texture
import com.google.android.filament.Texture.Builder
import com.google.android.filament.Texture.InternalFormat
import com.google.android.filament.android.TextureHelper
import com.google.android.filament.utils.TextureType

class BitmapTextureBuilder : Builder() {
    /**
     * Must be assigned before build, or the lateinit access throws.
     */
    lateinit var bitmap: Bitmap

    fun setFormatFor(type: TextureType) {
        format(when (type) {
            TextureType.COLOR -> InternalFormat.SRGB8_A8
            TextureType.NORMAL -> InternalFormat.RGBA8
            TextureType.DATA -> InternalFormat.RGBA8
        })
    }

    override fun build(engine: Engine): Texture {
        return super.build(engine).also {
            TextureHelper.setBitmap(engine, it, 0, bitmap)
            it.generateMipmaps(engine)
        }
    }
}
