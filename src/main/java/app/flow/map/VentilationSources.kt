package app.flow.map

import app.account2.ResolveAction
import app.features.Feature
import kotlinx.coroutines.flow.Flow

/** The capability's result flow (loading, error, or the view mode), as [ResolveAction.resolve] builds it. */
fun ResolveAction.flowFor(feature: Feature): Flow<*> = resolve(feature)
