/*
 * Immutable route editor screen state: the rows, two warnings, and whether applying is enabled.
 */
package app.valvaria

import app.state5.Listener

data class RouteEditorState(
    val routeItems: List<Item>,
    val warning: String?,
    val routeImportWarning: String?,
    val isApplyEnabled: Boolean
) : Listener
