package app.config10

import android.app.NotificationManager
import app.airconditioning.CoroutineDelegate
import app.cache2.AppContext
import app.config12.NotificationChannels
import app.data2.PreferencesRepository
import app.di33.PermissionRequester
import app.di33.StringResolver
import app.flow10.BackgroundWorkflow
import app.flow10.BoundsProvider
import app.flow10.ClickHandler
import app.flow10.CombinedFlowProvider
import app.flow10.ConfigProvider
import app.flow10.EventHandler
import app.flow10.FlowProvider
import app.flow10.ForwardInputAction
import app.flow10.LoadRequester
import app.flow10.StateHolder
import app.flow10.StateSetter
import app.flow10.StreamProvider
import app.parking4.EnableRemoteParkingAction
import app.parking4.RemoteParkingModel
import app.parking4.RemoteParkingQrInfoAction
import app.permission3.PairingViewModel
import app.permission3.PermissionViewModel
import app.permission3.PermissionViewModelWithOwner
import app.resources.StringResource
import app.service2.ChannelSpec
import app.modules4.CoroutineDispatchers
import app.modules4.ScanConfig
import app.modules4.SettingsStore
import garage.render.VehicleIdentifierRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Koin definition bodies, chosen by kind: the ones app.modules2.ModuleInitializer registers (the original,
// left out of the build, also holds kinds 2, 4, 6, 8, 12, 14 and 27, which no module registers and whose
// classes no file declares, or declares under other packages).
internal class ModuleDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Each kind number selects one definition body, so the numbering must stay in step with
        // the module that registers these bodies.
        return when (kind) {
            // Every scope.get resolves from the scope at call time, so each call builds a new
            // instance with current dependencies.
            // Kinds 2, 4, 6, 8, 12, 14 and 27 are registered by no module.
            2, 4, 6, 8, 12, 14, 27 -> throw IllegalStateException("kind $kind left out")

            0 -> CoroutineDelegate(scope.get<AppContext>())

            1 -> NotificationChannels(scope.get<ChannelSpec>(), scope.get<NotificationManager>())

            3 -> CoroutineDispatchers(scope.get<ScanConfig>())

            5 -> SettingsStore()

            7 -> VehicleIdentifierRepository(scope.get<PreferencesRepository>())

            9 -> StringResolver(scope.get<StringResource>())

            10 -> EnableRemoteParkingAction(scope.get<RemoteParkingModel>())

            11 -> RemoteParkingQrInfoAction(scope.get<RemoteParkingModel>())

            13 -> PermissionRequester()

            15 -> PermissionViewModel(scope.get(), scope.get())

            16 -> PairingViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            17 -> PermissionViewModelWithOwner(scope.get(), scope.get())

            18 -> CombinedFlowProvider(scope.get(), scope.get(), scope.get())

            19 -> FlowProvider(scope.get())

            20 -> ConfigProvider(scope.get())

            21 -> BoundsProvider(scope.get())

            22 -> ClickHandler(scope.get())

            23 -> EventHandler(scope.get())

            // StateHolder is named explicitly here, while the other flow10 bodies infer their
            // dependencies.
            24 -> StateSetter(scope.get<StateHolder>())

            25 -> ForwardInputAction(scope.get())

            26 -> LoadRequester(scope.get(), scope.get(), scope.get(), scope.get())

            28 -> StreamProvider(scope.get(), scope.get(), scope.get())

            else -> BackgroundWorkflow(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
