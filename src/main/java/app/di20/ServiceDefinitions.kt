/*
 * Supplies the factory bodies for dependency definitions: each instance carries a fixed index, and
 * invoking it with a scope builds the one object for that index, resolving constructor
 * dependencies from the scope with get. The result is returned as Any?, so the caller decides its
 * type. A get for a type with no definition in the scope throws, so each index needs its
 * dependencies registered in that scope.
 */
package app.di20

import android.content.Context
import app.certificate.update.ApiService
import app.certificate.update.CertStoreUpdateTask
import app.certificate.update.CertificateSource
import app.data.remote.RetryCounter as CertificateCache
import app.data.remote.ApiRequester
import app.data.remote.EnvironmentProvider
import app.data.remote.InstallationIdProvider
import app.data.remote.RetryCounter
import app.data2.PreferencesRepository
import app.demo.VehicleRefreshAction
import app.diagnostics.ContextProvider
import app.diagnostics.RuntimeProvider
import app.flow5.ExperimentFlags
import app.flow5.FlowSink
import app.flow5.RemoteConfig
import app.velmetro.prefs.Settings2
import org.koin.core.scope.Scope
import app.loading.LoadingFlagSetter
import app.loading.SilentLoadingNotifier
import app.map5.NetworkConfig
import app.network.RefreshInterceptor
import app.network.RetryInterceptor
import org.koin.core.parameter.ParametersHolder
import app.meldenor.flow.OpenFuelConsent
import app.meldenor.flow.OpenFuelDisclaimer
import app.meldenor.flow.DragMath as MeldeNorNavigator
import app.meldenor.flow.RouteRequest
import app.meldenor.flow.StateGetter
import app.meldenor.flow.StoreStateSetter
import app.service.ServiceBinding
import app.service.config.BindingOptions
import app.sync.SyncHandle
import app.sync.SyncKey
import app.sync.SyncRunner
import toggle.ToggleHolder
import toggle.ToggleState
import cz.beldavik.prinenix.library.networking.system.JniCertStoreConfigurationResource
import kotlin.jvm.internal.Lambda
import parking.api.MeldeNorState

// Definition factories, selected by index.
class ServiceDefinitions(arity: Int, val index: Int) : Lambda<Any?>(arity), (Scope, ParametersHolder) -> Any? {
    /**
     * Any index not matched, including unlisted numbers such as 2, 6 or 20, falls to the last
     * branch and yields a StoreStateSetter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (index) {
            1 -> {
                // Each branch resolves its dependencies at call time, so every invocation asks the
                // scope again.
                val vehicleRefreshAction: VehicleRefreshAction = scope.get<VehicleRefreshAction>()
                RefreshInterceptor(vehicleRefreshAction)
            }
            3 -> {
                val repository: PreferencesRepository = scope.get<PreferencesRepository>()
                InstallationIdProvider(repository)
            }
            4 -> {
                val preferencesRepository: PreferencesRepository = scope.get<PreferencesRepository>()
                EnvironmentProvider(preferencesRepository)
            }
            5 -> {
                // Creates a counter whose value starts at 1.
                RetryCounter().apply { value = 1 }
            }
            7 -> {
                // CertificateCache is an import alias of RetryCounter, so this resolves the same
                // type that index 5 builds.
                val cache: CertificateCache = scope.get<CertificateCache>()
                val certStoreUpdateTask: CertStoreUpdateTask = scope.get<CertStoreUpdateTask>()
                RetryInterceptor(cache, certStoreUpdateTask)
            }
            8 -> {
                // ApiRequester, BindingOptions and the JNI configuration resource need nothing
                // from the scope.
                ApiRequester()
            }
            10 -> {
                JniCertStoreConfigurationResource()
            }
            11 -> {
                val toggleState: ToggleState = scope.get<ToggleState>()
                LoadingFlagSetter(toggleState)
            }
            16 -> {
                val toggleHolder: ToggleHolder = scope.get<ToggleHolder>()
                SilentLoadingNotifier(toggleHolder)
            }
            17 -> {
                // Context must be registered in the scope; indices 17, 19 and 23 all rely on it.
                val context: Context = scope.get<Context>()
                ContextProvider(context)
            }
            18 -> {
                val syncHandle: SyncHandle = scope.get<SyncHandle>()
                SyncRunner(syncHandle)
            }
            19 -> {
                val context: Context = scope.get<Context>()
                RuntimeProvider(context)
            }
            21 -> {
                val flowSink: FlowSink = scope.get<FlowSink>()
                ExperimentFlags(flowSink)
            }
            22 -> {
                val flowSink: FlowSink = scope.get<FlowSink>()
                RemoteConfig(flowSink)
            }
            23 -> {
                val context: Context = scope.get<Context>()
                // This needs a BindingOptions definition in the scope, such as the one index 24
                // provides.
                val options: BindingOptions = scope.get<BindingOptions>()
                ServiceBinding(context, options)
            }
            24 -> {
                BindingOptions()
            }
            25 -> {
                // MeldeNorNavigator is an alias for the imported DragMath type; indices 25 and 26
                // both resolve it.
                val meldeNorNavigator: MeldeNorNavigator = scope.get<MeldeNorNavigator>()
                OpenFuelConsent(meldeNorNavigator)
            }
            26 -> {
                val meldeNorNavigator: MeldeNorNavigator = scope.get<MeldeNorNavigator>()
                OpenFuelDisclaimer(meldeNorNavigator)
            }
            27 -> {
                val settings2: Settings2 = scope.get<Settings2>()
                RouteRequest(settings2)
            }
            28 -> {
                // Indices 28 and the fallback both depend on MeldeNorState, so they read and write
                // the same state when that definition is shared.
                val meldeNorState: MeldeNorState = scope.get<MeldeNorState>()
                StateGetter(meldeNorState)
            }
            else -> {
                // Resolves MeldeNorState from the scope on each call, like index 28, and wraps it
                // in a StoreStateSetter.
                val meldeNorState: MeldeNorState = scope.get<MeldeNorState>()
                StoreStateSetter(meldeNorState)
            }
        }
    }
}
