package veltenor.charging.multicharge.common.presentation.pdf

import provider.BaseFileProvider

/**
 * Adds no members; it exists as its own class so it can be referenced separately from the base
 * provider.
 */
class PdfFileProvider : BaseFileProvider()
