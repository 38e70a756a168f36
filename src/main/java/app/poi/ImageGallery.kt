/*
 * Pairs the gallery's photos with a visibility flag.
 */
package app.poi

data class ImageGallery(
    val images: List<PhotoInfo>,
    val isVisible: Boolean
)
