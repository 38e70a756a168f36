/*
 * Cache value pairing an ImageVector with the configuration flags it was stored with.
 */
package ui.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
