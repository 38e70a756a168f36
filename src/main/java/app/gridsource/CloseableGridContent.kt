package app.gridsource

import app.gridmodel.GridContent

/** Grid content that holds a resource, closed when the grid's view goes. */
interface CloseableGridContent : GridContent {
    fun close()
}
