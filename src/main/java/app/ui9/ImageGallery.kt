/*
 * Shows a list of image URIs as a thumbnail strip and opens the tapped image in a full-screen
 * dialog. ImageStrip keeps the selected position in remembered state: a non-null value shows
 * ImageDialog for that position, and dismissing the dialog sets it back to null. The strip's
 * layout depends on the list size: nothing for an empty list, one cropped image for a single URI,
 * or a horizontally scrolling row for more.
 */
@file:JvmName("ImageGallery")
package app.ui9

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme2.LocalDimensions

// region Gallery
@Composable
fun ImageDialog(
    modifier: Modifier,
    index: Int,
    images: List<Uri>,
    onDismiss: () -> Unit)
{
    // Turning off the platform default width lets the caller's modifier, such as fillMaxSize with
    // padding, decide how large the dialog content gets.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // index must be a valid position in images; ImageStrip only passes positions taken from
        // the same list it displayed.
        PlaceholderImage(
            uri = images[index],
            modifier = modifier.clickable(onClick = onDismiss),
            crossfade = true,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ImageStrip(
    modifier: Modifier,
    images: List<Uri>)
{
    // Because the smallest screen width does not change with orientation, row items keep the same
    // width in portrait and landscape.
    val smallestScreenWidth = LocalContext.current.resources.configuration.smallestScreenWidthDp

    // null means no dialog is open; any non-null value is the position of the image being viewed.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    selectedIndex.value?.let { index ->
        ImageDialog(
            modifier = Modifier.fillMaxSize().padding(LocalDimensions.current.extraLarge),
            index = index,
            images = images,
            onDismiss = { selectedIndex.value = null },
        )
    }

    // A single image takes the caller's modifier directly, while two or more share a scrolling
    // row.
    when (images.size) {
        0 -> {
            // nothing to show here
        }
        1 -> {
            val uri = images.first()
            PlaceholderImage(
                uri = uri,
                modifier = modifier
                    .padding(end = LocalDimensions.current.extraLarge)
                    .clip(RoundedCornerShape(4))
                    .clickable { selectedIndex.value = 0 },
                crossfade = true,
                contentScale = ContentScale.Crop
            )
        }
        else -> {
            // The caller's modifier sizes the row itself, and each item sets its own width to half
            // the smallest screen width, for example 360 / 2 = 180 dp.
            LazyRow(modifier = modifier) {
                itemsIndexed(images) { index, uri ->
                    PlaceholderImage(
                        uri = uri,
                        modifier = Modifier
                            .width((smallestScreenWidth / 2).dp)
                            .clickable { selectedIndex.value = index },
                        crossfade = true,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
//endregion
