/*
 * Subclasses androidx FileProvider without overriding anything, so it behaves exactly like
 * FileProvider.
 */
package veltenor.charging.multicharge.common.presentation.pdf

import androidx.core.content.FileProvider

class PdfFileProvider : FileProvider()
