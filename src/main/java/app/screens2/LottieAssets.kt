package app.screens2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import java.io.IOException

/**
 * Gives the composition's images their bitmaps (loadComposition preloads them): an image written
 * into the file as a base64 data URL is decoded, any other is read from [imageAssetsFolder] in the
 * app's assets (none when the folder is null). Images that have a bitmap already are left alone;
 * one that can't be read or decoded stays without one.
 */
fun loadImageAssets(composition: LottieComposition, context: Context, imageAssetsFolder: String?) {
    for (asset in composition.images.values) {
        val fileName = asset.fileName
        if (asset.bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
            try {
                val data = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT)
                asset.bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, densityOptions())
            } catch (e: IllegalArgumentException) {
                Logger.warning("data URL did not have correct base64 format.", e)
            }
        }
        if (asset.bitmap != null || imageAssetsFolder == null) continue
        val stream = try {
            context.assets.open(imageAssetsFolder + fileName)
        } catch (e: IOException) {
            Logger.warning("Unable to open asset.", e)
            continue
        }
        val bitmap = try {
            stream.use { BitmapFactory.decodeStream(it, null, densityOptions()) }
        } catch (e: IllegalArgumentException) {
            Logger.warning("Unable to decode image.", e)
            null
        }
        if (bitmap != null) asset.bitmap = Utils.resizeBitmapIfNeeded(bitmap, asset.width, asset.height)
    }
}

/**
 * Gives the composition's fonts their typefaces from the app's assets:
 * [fontAssetsFolder] + family + [fontFileExtension], in the weight and slant that the font's style
 * names (Bold, Italic). A font whose file is missing keeps no typeface.
 */
fun loadFontAssets(composition: LottieComposition, context: Context, fontAssetsFolder: String?, fontFileExtension: String) {
    for (font in composition.fonts.values) {
        val path = (fontAssetsFolder ?: "") + font.family + fontFileExtension
        val typeface = try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: Exception) {
            Logger.error("Failed to find typeface in assets with path $path.", e)
            continue
        }
        val italic = font.style.contains("Italic", ignoreCase = true)
        val bold = font.style.contains("Bold", ignoreCase = true)
        val style = when {
            italic && bold -> Typeface.BOLD_ITALIC
            italic -> Typeface.ITALIC
            bold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        font.typeface = if (typeface.style == style) typeface else Typeface.create(typeface, style)
    }
}

/** Images are decoded at the mdpi density (160), as Lottie reads them. */
private fun densityOptions(): BitmapFactory.Options = BitmapFactory.Options().apply {
    inScaled = true
    inDensity = 160
}
