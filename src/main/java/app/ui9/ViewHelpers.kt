/*
 * Provides an empty-state composable, a main-thread check and an image decoder. EmptyStateContent
 * stacks a brand image, a description text and a clickable list item surface, taking padding,
 * typography and colour from composition locals. decodeOrientedBitmap decodes the bytes, reads the
 * EXIF Orientation tag from the same array, and returns either the decoded bitmap or a rotated
 * copy.
 */
package app.ui9

import app.theme2.LocalSemanticColors
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import androidx.compose.foundation.Image
import androidx.compose.ui.res.stringResource
import app.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Looper
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.FadeModifier
import app.battery.DefaultTransitionHolder
import app.charging2.LazyProvider
import androidx.compose.ui.res.painterResource
import app.textfield.ListItemComponents
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui9.H6
import app.ui9.b7_2
import java.io.ByteArrayInputStream
import java.io.IOException

@Composable
fun EmptyStateContent() {
    // contentDescription is null, so accessibility services treat the image as decorative.
    Image(
        painter = painterResource(R.drawable.brand),
        contentDescription = null,
        modifier = androidx.compose.foundation.layout.d_2.u(
            H6.c(
                Modifier.padding(vertical = SurfaceStyle.style.current.padding),
                c1.p_2.h,
                FadeModifier()
            ),
            null,
            3
        )
    )

    StyledText(
        text = GuestUserScreens.stringResource(R.string.empty_state_description),
        modifier = androidx.compose.foundation.layout.d_2.d(
            (androidx.compose.foundation.layout.a_2.o(
                    Modifier,
                    SurfaceStyle.style.current.padding,
                    SurfaceStyle.style.current.large,
                    SurfaceStyle.style.current.padding,
                    0.0f,
                    8
                )).clipWithDefaultShape(
                true
            ),
            1.0f
        ),
        style = TypographyDefaults.style.current.headlineLarge,
        color = LocalSemanticColors.current.tertiary
    )

    val modifier = (Modifier.padding(SurfaceStyle.style.current.padding)).clipWithDefaultShape(
        true
    )
    // remember keeps one LazyProvider across recompositions, so the click handler passed on keeps
    // its identity.
    val onClick = remember { LazyProvider(25) }
    ListItemComponents.ListItemSurface(
        modifier,
        onClick,
        content = DefaultTransitionHolder.content
    )
}

/**
 * Pairs the failure message with the result of isMainThread, so the outcome depends on which
 * thread calls this.
 */
fun checkMainThread() {
    b7_2.f(
        "Not in application's main thread",
        isMainThread()
    )
}

// Decodes the image and rotates it according to its EXIF orientation.
@Throws(IOException::class)
fun decodeOrientedBitmap(int: Int, byteArray: ByteArray): Bitmap {
    // Decodes the first int bytes from offset 0. A null result takes the throw branch, so the
    // function never returns a null bitmap.
    val decodedBitmap = BitmapFactory.decodeByteArray(
        byteArray,
        0,
        int,
        null
    ) as Bitmap?
        ?: throw X2.I_2.a(
            IllegalStateException(),
            "Could not decode image data"
        )

    val exifInterface = ByteArrayInputStream(byteArray).use { inputStream ->
        z2.g_2(inputStream)
    }

    val orientation = exifInterface.c(
        1,
        "Orientation"
    )

    // Orientation values 3 to 8 map to a rotation angle; 1, 2 and any other value leave the bitmap
    // as decoded.
    val rotationAngle = when (orientation) {
        3 -> 180
        4 -> 180
        5 -> 270
        6 -> 90
        7 -> 90
        8 -> 270
        else -> 0
    }

    return if (rotationAngle != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotationAngle.toFloat())
        // With the rotation matrix, createBitmap returns a new bitmap. For 90 and 270 degrees its
        // width and height are swapped relative to the decoded one. Filtering is off.
        Bitmap.createBitmap(
            decodedBitmap,
            0,
            0,
            decodedBitmap.width,
            decodedBitmap.height,
            matrix,
            false
        )
    } else {
        decodedBitmap
    }
}

fun isMainThread(): Boolean {
    // Identity comparison with the main Looper's thread; this is true only when called on that
    // thread.
    return Looper.getMainLooper().getThread() === Thread.currentThread()
}
