/*
 * Immutable viewer state holding the index of the shown page and the list of image URLs. equals
 * and hashCode compare both fields. The no-argument constructor gives index 0 with no images, so
 * indexing images through it throws.
 */
package pages

import app.state5.Listener
import java.net.URL

class ImageViewerState(val selectedPageIndex: Int, val images: List<URL>) : Listener {
    constructor() : this(0, emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewerState) return false

        if (selectedPageIndex != other.selectedPageIndex) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedPageIndex
        result = 31 * result + images.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(selectedPageIndex=$selectedPageIndex, images=$images)"
    }
}
