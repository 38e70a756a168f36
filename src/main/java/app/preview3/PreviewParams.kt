/*
 * Holds preview images and the page index to show first.
 */
package app.preview3

data class PreviewParams(val images: List<PreviewImage>, val initialPage: Int)
