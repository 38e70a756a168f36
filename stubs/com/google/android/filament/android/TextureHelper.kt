// Stand-in for Filament's android.TextureHelper (com.google.android.filament.android), which Maven
// Central does not serve: uploads a bitmap into one mip level of a texture.
package com.google.android.filament.android

import android.graphics.Bitmap
import com.google.android.filament.Engine
import com.google.android.filament.Texture

object TextureHelper {
    @JvmStatic
    fun setBitmap(engine: Engine, texture: Texture, level: Int, bitmap: Bitmap) {
        check(engine.isValid) { "Engine already destroyed" }
        texture.images[level] = bitmap
    }
}
