/*
 * Maps one input value to a ByteBuffer, File, Uri or null, choosing the branch by the type fixed
 * at construction. Each branch casts data to the type it expects, so a mismatched argument throws
 * ClassCastException rather than returning null. Null means the input cannot be mapped, while
 * branch 4 throws on an unknown resource name.
 */
package app.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import image.request.CarStatusRepository
import image.util.isData
import media.DragMath
import java.io.File
import java.nio.ByteBuffer

/**
 * Converts input data according to [type]: 0 byte array, 1 file uri, 2 the uri held by a [DragMath],
 * 3 resource id, 4 android.resource uri; any other value parses a string as uri.
 */
internal class DataUriMapper(val type: Int) {

    /**
     * Only the resource branches read the Android Context from context.
     */
    fun convert(data: Any, context: CarStatusRepository): Any? {
        when (type) {
            0 -> return ByteBuffer.wrap(data as ByteArray)

            1 -> {
                val uri = data as Uri
                if (uri.isData()) return null
                if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
                    // An absolute path needs at least one segment: "/" gives null, while
                    // "/a/b.png" gives a File.
                    if ((uri.path ?: "").startsWith('/') && uri.pathSegments.lastOrNull() != null) {
                        // With the file scheme the decoded path is used; with no scheme the whole
                        // string is the path.
                        return if (uri.scheme == ContentResolver.SCHEME_FILE) {
                            uri.path?.let { File(it) }
                        } else {
                            File(uri.toString())
                        }
                    }
                }

                return null
            }

            2 -> return (data as DragMath).uri

            3 -> {
                val androidContext = context.context

                val resourceId = (data as Number).toInt()
                // A missing id returns null instead of letting NotFoundException escape.
                val resourceName =
                    try {
                        androidContext.resources.getResourceEntryName(resourceId)
                    } catch (e: Resources.NotFoundException) {
                        return null
                    }

                if (resourceName == null) return null
                return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + androidContext.packageName + "/" + resourceId)
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
                if (uri.authority.isNullOrBlank()) return null
                if (uri.pathSegments.size != 2) return null

                val androidContext = context.context

                val pkg = uri.authority ?: ""
                // Throws NameNotFoundException if the package in the authority is not installed.
                val resources = androidContext.packageManager.getResourcesForApplication(pkg)

                val type = uri.pathSegments[0]
                val name = uri.pathSegments[1]
                val id = resources.getIdentifier(name, type, pkg)

                // getIdentifier returns 0 for an unknown resource, so this throws
                // IllegalStateException.
                if (id == 0) error("Invalid android.resource URI: $uri")

                // Rewrites the named form into the numeric-id form that branch 3 also builds.
                return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + pkg + "/" + id)
            }

            else -> return Uri.parse(data as String)
        }
    }
}
