/*
 * Provides three small helpers. GlanceBox emits an EmittableBox node for Glance layouts.
 * fromBitmap turns a Bitmap into a maps BitmapDescriptor. getSupportLabel maps a support item to
 * its localized label.
 */
@file:JvmName("MapDescriptors")

package app.screens2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.RemoteException
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceNode
import androidx.glance.layout.Alignment
import androidx.glance.layout.EmittableBox
import app.resources.StringResource
import app.support.SupportItemId
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.RuntimeRemoteException

// Must be set before bitmap descriptors can be created (MapsInitializer sets the maps library's own)

@SuppressLint("RestrictedApi")
@Composable
fun GlanceBox(
    modifier: GlanceModifier,
    contentAlignment: Alignment,
    content: @Composable () -> Unit
) {
    // The factory creates the node once, and each set call writes the modifier or alignment into
    // it only when that value changes between compositions.
    GlanceNode(
        factory = ::EmittableBox,
        update = {
            this.set(modifier) { this.modifier = it }
            this.set(contentAlignment) { this.contentAlignment = it }
        },
        content = content
    )
}

fun fromBitmap(bitmap: Bitmap?): BitmapDescriptor {
    try {
        // A null bitmap makes the !! throw NullPointerException before the factory is called. A
        // RemoteException is rethrown as the unchecked RuntimeRemoteException.
        return BitmapDescriptorFactory.fromBitmap(bitmap!!)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

fun StringResource.getSupportLabel(id: SupportItemId): String {
    // Labels are chosen by declaration position, so reordering SupportItemId constants changes the
    // labels. Any constant past the third throws NoWhenBranchMatchedException.
    return when (id.ordinal) {
        0 -> getString(2131889651)
        1 -> getString(2131889650)
        2 -> getString(2131889648)
        else -> throw NoWhenBranchMatchedException()
    }
}
