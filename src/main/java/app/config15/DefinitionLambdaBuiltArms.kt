package app.config15

import connection.RefreshAction

import android.net.ConnectivityManager
import app.certificate.update.AnalyticsTracker
import app.certificate.update.CertificateSource
import app.certificate.update.ConnectionStore
import app.data2.PreferencesRepository
import app.mqtt.MqttConnectionManager
import app.session8.SourceHolder
import connection.ConnectionService
import connection.TopicSubscriptionAction
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared Koin definition body; `$id` selects which instance is built. The ids that modules register:
// 3 (app.modules3.ModuleLambda: the contact-us settings' preference source), 8, 11 and 13
// (app.di38.KoinModuleLambdaBuiltArms' async-messages module: the topic subscription and the
// connection service on the registered MqttConnectionManager, and the MQTT configuration), and 9 (the start module:
// the connection refresh that the vehicle screen's dependencies take). The
// original, left out of the build, also holds ids 0-2, 4-7, 10, 12 and 14-28 and a default,
// which no module registers.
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
            8 -> TopicSubscriptionAction(p1.get(MqttConnectionManager::class, null, null), p1.get(AnalyticsTracker::class, null, null))
            // The device's network state comes from the system's connectivity service (no module
            // registers a store for it).
            9 -> RefreshAction(p1.get(MqttConnectionManager::class, null, null))
            11 -> ConnectionService(
                ConnectionStore(p1.androidContext().getSystemService(ConnectivityManager::class.java)!!),
                p1.get(MqttConnectionManager::class, null, null),
            )
            13 -> JniMqttConfigurationResource(p1.get(CertificateSource::class, null, null))
            else -> throw IllegalStateException("id ${`$id`} left out")
        }
    }
}
