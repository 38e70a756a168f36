package app.ui9

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import androidx.compose.runtime.Composable
import app.compose3.AppLocalization
import app.navigation.Config
import app.navigation2.ScreenActions as KolaUi
import com.google.mlkit.vision.common.InputImage as DetectorTask
import com.google.mlkit.common.MlKitException as DetectorException
import java.nio.ByteBuffer
import kotlin.math.ceil

fun Config.installModule(module: VehicleProfileContent) {
    module.onEvent(this)
}

/**
 * Throws ClassCastException if the current brand local is not a KolaUi.
 */
@Composable
fun getKolaUi(): KolaUi = AppLocalization.brandLocal.current as KolaUi

/**
 * Returns NV21 bytes. Only bitmap-backed and YUV_420_888 images are converted.
 */
fun toYuv420Buffer(image: DetectorTask): ByteBuffer = when (image.format) {
    // bitmap-backed image
    -1 -> {
        convertBitmapToNv21(image.bitmapInternal!!)
    }

    // no byte buffer is available for this format
    ImageFormat.NV21 -> {
        throw NullPointerException()
    }

    ImageFormat.YUV_420_888 -> {
        yuv420ToNv21(image.planes!!, image.width, image.height)
    }

    // no byte buffer is available for this format
    ImageFormat.YV12 -> {
        throw NullPointerException()
    }

    else -> {
        throw DetectorException("Unsupported image format", 13)
    }
}

// Converts an ARGB bitmap to NV21 data in a direct ByteBuffer.
private fun convertBitmapToNv21(bitmap: Bitmap): ByteBuffer {
    // Hardware bitmaps cannot be read with getPixels, so they are copied to ARGB_8888 first.
    val argbBitmap: Bitmap = if (bitmap.config == Bitmap.Config.HARDWARE) {
        bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable)
    } else {
        bitmap
    }

    val width = argbBitmap.width
    val height = argbBitmap.height
    val rgbData = IntArray(width * height)
    argbBitmap.getPixels(rgbData, 0, width, 0, 0, width, height)

    val ySize = width * height
    // Chroma is subsampled by 2 in each direction, rounded up. For 640x480 that is 307200 Y bytes
    // plus 2 * 76800 VU bytes, 460800 in total.
    val uvSize = ceil(width / 2.0).toInt() * ceil(height / 2.0).toInt()
    val direct = ByteBuffer.allocateDirect(ySize + 2 * uvSize)

    var yIndex = 0
    var uvIndex = ySize

    var p = 0

    for (j in 0 until height) {
        for (i in 0 until width) {
            val pixel = rgbData[p]
            val r = pixel shr 16 and 0xff
            val g = pixel shr 8 and 0xff
            val b = pixel and 0xff

            // Y value
            val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
            direct.put(yIndex++, Math.min(255, y).toByte())

            // Interleaved VU values after the Y plane (subsampled)
            if (j % 2 == 0 && p % 2 == 0) {
                val v = ((+112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                direct.put(uvIndex++, Math.min(255, v).toByte())

                val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                direct.put(uvIndex++, Math.min(255, u).toByte())
            }
            p++
        }
    }

    return direct
}


/**
 * Cuts the region (0, 0, width, height) from original. A non-zero angle also rotates that region
 * with filtering.
 */
fun rotateCrop(
    original: Bitmap,
    rotationDegrees: Int,
    width: Int,
    height: Int
): Bitmap {
    if (rotationDegrees == 0) {
        return Bitmap.createBitmap(original, 0, 0, width, height)
    } else {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true)
    }
}

/**
 * Converts YUV_420_888 to NV21 [ByteBuffer].
 *
 * The NV21 format consists of a single byte array containing the Y, U and V values.
 * For an image of size S, the first S positions of the array contain all the Y values.
 * The remaining positions contain interleaved V and U values. U and V are subsampled
 * by a factor of 2 in both dimensions, so there are S/4 U values and S/4 V values.
 * In summary, the NV21 array will contain S Y values followed by S/4 VU values (VUVU...).
 *
 * YUV_420_888 is a generic format that can describe any YUV image where U and V are subsampled
 * by a factor of 2 in both dimensions. [Image.getPlanes] returns an array with the Y, U and V
 * planes. The Y plane is guaranteed not to be interleaved, so we can just copy its values into
 * the first part of the NV21 array. The U and V planes may already have the representation in
 * the NV21 format. This happens if the planes share the same buffer, the V buffer is one
 * position before the U buffer and the planes have a pixelStride of 2. If this is case, we can
 * just copy them to the NV21 array.
 */
fun yuv420ToNv21(planes: Array<Image.Plane>, width: Int, height: Int): ByteBuffer {
    val ySize = width * height
    val uvSize = width * height / 4

    val nv21 = ByteArray(ySize + uvSize * 2)

    val uBuffer = planes[1].buffer // U (Cb)
    val vBuffer = planes[2].buffer // V (Cr)

    // Get the position of vBuffer and the limit of uBuffer
    val vPositionOriginal = vBuffer.position()
    val uLimitOriginal = uBuffer.limit()

    // Shift the V buffer by one byte and compare the remaining bytes with the U buffer
    vBuffer.position(vPositionOriginal + 1)
    uBuffer.limit(uLimitOriginal - 1)
    val remainingUV = vBuffer.remaining()
    // For 640x480 the VU part holds 153600 bytes. A V plane with pixel stride 2 holds 153599 of
    // them, which leaves 153598 after skipping one.
    val expectedSize = (ySize + ySize) / 4
    // Whether the V and U planes already hold interleaved NV21 data
    val uvSkipRow = remainingUV == expectedSize - 2 && vBuffer.compareTo(uBuffer) == 0

    // Reset the position of vBuffer and the limit of uBuffer
    vBuffer.position(vPositionOriginal)
    uBuffer.limit(uLimitOriginal)

    if (uvSkipRow) {
        // Copy the Y plane, then the first V byte, then the rest of the interleaved data
        planes[0].buffer.get(nv21, 0, ySize)
        val uBufferForInterleave = planes[1].buffer
        // The first V byte, then expectedSize - 1 bytes from U, fill the array exactly, because U
        // starts one byte after V.
        planes[2].buffer.get(nv21, ySize, 1)
        uBufferForInterleave.get(nv21, ySize + 1, expectedSize - 1)
    } else {
        // Call copyPlane on different planes, directly filling the nv21 array
        copyPlane(planes[0], width, height, nv21, 0, 1)
        // U goes to odd offsets and V to even offsets after the Y plane, which gives VUVU order.
        copyPlane(planes[1], width, height, nv21, ySize + 1, 2)
        copyPlane(planes[2], width, height, nv21, ySize, 2)
    }

    return ByteBuffer.wrap(nv21)
}

/**
 * Copies specified image plane to NV21 formatted [ByteArray] at given offset
 *
 * @param plane          image plane
 * @param width          image width
 * @param height         image height
 * @param nv21           output array of the NV21 image
 * @param offset         starting index to write
 * @param pixelStride    how many bytes to advance in the output `nv21`
 */
fun copyPlane(
    plane: Image.Plane,
    width: Int,
    height: Int,
    nv21: ByteArray,
    offset: Int,
    pixelStride: Int
) {
    val buffer: ByteBuffer = plane.buffer
    buffer.rewind()

    // Total number of rows to fill based on buffer limit and row stride
    val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
    if (numRow == 0) {
        return
    }

    // This is the integer ratio of image rows to plane rows, and columns shrink by the same
    // factor. For example, a 640x480 U plane with rowStride 640 and limit 153599 gives 240 rows,
    // scale 2 and 320 columns.
    val scaleFactor = height / numRow
    val numCol = width / scaleFactor

    var outputPos = offset
    var rowStart = 0

    for (row in 0 until numRow) {
        var inputPos = rowStart
        for (col in 0 until numCol) {
            nv21[outputPos] = buffer[inputPos]
            outputPos += pixelStride
            inputPos += plane.pixelStride
        }
        rowStart += plane.rowStride
    }
}
