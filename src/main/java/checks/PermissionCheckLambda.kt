package checks

import cz.prinenix.api.bff.v1.DiscoverNewsApi
import kotlin.coroutines.Continuation

/** The discover news feed's request (its first page), as [PermissionChecker.dataSource] runs it. */
class PermissionCheckLambda(private val source: PermissionChecker) : suspend () -> Any? {

    /** The Java form (DataFlowMapper), with the empty continuation slot of the lambda it was. */
    constructor(source: PermissionChecker, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    override suspend fun invoke(): Any? = source.apiLoader.loadNext<DiscoverNewsApi>().getDiscoverNews()
}
