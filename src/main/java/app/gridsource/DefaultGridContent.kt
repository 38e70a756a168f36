package app.gridsource

import app.gridmodel.GridContent

/** The content shown when there is no display model: disposing it runs [onDismiss]. */
class DefaultGridContent(private val onDismiss: () -> Any?) : GridContent {
    override fun dispose() {
        onDismiss()
    }
}
