package app.flow.map

import app.account2.ResolveAction
import app.features.Feature
import app.flow3.DelayedResult

/** The capability's result flow (loading, error, or the view mode), as [ResolveAction.resolve] builds it. */
fun ResolveAction.flowFor(feature: Feature): DelayedResult = resolve(feature)
