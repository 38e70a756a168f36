package di

import app.mqtt.MqttConnectionManager
import app.sync.SyncHandle
import app.sync.SyncRunner
import connection.ItemLoader
import kotlin.jvm.internal.Lambda

/**
 * The definitions of [DefinitionLambda] that a module registers (DiDefinitionLambda kind 29: ids 1 and 27), built
 * here because the original file (di/DefinitionLambda.kt, left out of the build) also builds classes that exist
 * nowhere. Each resolves the dependency its class's constructor takes.
 */
class DefinitionLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any =
        when (id) {
            // The loader runs its loads on the MQTT connection manager it is given (it casts its owner to one).
            1 -> ItemLoader(scope.get<MqttConnectionManager>())
            // As Di20 ServiceDefinitions builds it: the runner loads the log files through its sync handle.
            27 -> SyncRunner(scope.get<SyncHandle>())
            else -> throw IllegalStateException("DefinitionLambda has no definition $id")
        }
}
