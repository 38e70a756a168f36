package app.binding

/**
 * The battery support setting sent for one car, as a request block that [DependencyPair.store] runs
 * (`store.call(StatusCheckBlock(pair, vin, enabled))`): the charging API's battery-support update
 * ([BatterySupportUpdater]) with [enabled] as the new value.
 */
class StatusCheckBlock(
    private val pair: DependencyPair,
    private val vin: String,
    private val enabled: Boolean,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = pair.BatterySupportUpdater(vin, enabled)
}
