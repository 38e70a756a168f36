package app.gridmodel

import kotlinx.coroutines.DisposableHandle

/**
 * What the grid overlay draws. Tapping the overlay disposes the content, which ends it (for the
 * default content: leaves the screen).
 */
interface GridContent : DisposableHandle
