package app.config15

import app.certificate.update.CertificateSource
import app.data2.PreferencesRepository
import app.session8.SourceHolder
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared Koin definition body; `$id` selects which instance is built. The ids that modules register:
// 3 (app.modules3.ModuleLambda: the contact-us settings' preference source) and 13
// (app.di38.KoinModuleLambdaBuiltArms: the MQTT configuration). The original, left out of the build,
// also holds ids 0-2, 4-12 and 14-28 and a default, which no module registers.
class DefinitionLambda(arity: Int, @JvmField val `$id`: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * `p2` is never read: every dependency is resolved from `p1` by class with no qualifier and no
     * parameters.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (`$id`) {
            3 -> SourceHolder(p1.get(PreferencesRepository::class, null, null))
            13 -> JniMqttConfigurationResource(p1.get(CertificateSource::class, null, null))
            else -> throw IllegalStateException("id ${`$id`} left out")
        }
    }
}
