/*
 * Wraps the load action in a FlowHelper and collects it.
 */
package app.map.search

import app.action3.FlowHelper
import app.collect.collectAll
import app.places.LoadAction

suspend fun featureLoad(action: LoadAction) =
    collectAll(FlowHelper(action))
