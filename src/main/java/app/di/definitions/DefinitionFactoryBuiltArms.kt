package app.di.definitions

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [kind] selects which instance is built from the scope.
 *
 * The kinds that the Koin modules register (app.di.modules3.ModuleDefinition: 2-19, 21-25, 27 and 29, the
 * ConsentFlow); DefinitionFactory.kt, left out of the build, holds every arm of the merged class. Kinds 0
 * (an ErrorStateViewModel of three dependencies, whose class takes one), 1, 20, 26 and 28 (classes that
 * exist nowhere) are registered by no module and throw [IllegalStateException].
 */
class DefinitionFactory(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Scope, ParametersHolder) -> Any? {
    /**
     * Builds a fresh instance on every call; whether it is shared depends on how Koin registered
     * this definition, not on this method.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any? =
        when (kind) {
            // Each kind maps to exactly one class; two definitions must never reuse the same
            // number or one type would silently replace the other.
            2 ->
                app.lock.VehicleStatusFlowFactory(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            3 ->
                app.lock.EnrollmentQrIntroAction(
                    scope.get(),
                )
            4 ->
                app.lock.StoreStateProvider(
                    scope.get(),
                )
            5 ->
                app.lock.VehicleAccessRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            6 ->
                app.lock.VehicleStatusEventSource(
                    scope.get(),
                )
            7 ->
                app.lock.StatusFlowProvider(
                    scope.get(),
                )
            8 ->
                app.lock.WakeupFlowFactory(
                    scope.get(),
                )
            // Ten arguments are fetched by type in constructor order, so every parameter type
            // needs its own distinct registration or resolution fails at creation time.
            9 ->
                app.lock.LockVehicleUseCase(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            // Same argument count as the lock use case; each get() still resolves independently by
            // the parameter's own type.
            10 ->
                app.lock.UnlockVehicleUseCase(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            11 ->
                app.lock.CheckRightsUseCase(
                    scope.get(),
                )
            12 ->
                app.lock.CloseAction(
                    scope.get(),
                )
            13 ->
                app.lock.VehicleStatusAction(
                    scope.get(),
                )
            14 ->
                consent2.AnalyticsConsentUpdater(
                    scope.get(),
                )
            15 ->
                consent2.TrackingPolicyUrlProvider(
                    scope.get(),
                )
            16 ->
                consent2.ConsentStatusChecker(
                    scope.get(),
                )
            17 ->
                consent2.LegalAcceptanceChecker(
                    scope.get(),
                )
            18 ->
                consent2.LegalConsentFlow(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            19 ->
                consent2.AgentIdResolver(
                    scope.get(),
                    scope.get(),
                )
            // No dependencies, so this kind never touches the scope and cannot fail on resolution.
            21 ->
                agent.SessionEvents()
            22 ->
                agent.AgentIdStore(
                    scope.get(),
                )
            23 ->
                // The consent module registers this kind as the analytics consent repository (bound to
                // AnalyticsConsentStore, the interface it implements).
                place.AnalyticsConsentRepository(
                    scope.get(),
                )
            // The analytics consent dialog's view model (ConsentFlowFactory = app.dialog.DialogViewModel, eight
            // dependencies), registered beside the consent definitions (app.di.modules3.ModuleDefinition 14).
            24 ->
                app.consent.ui.ConsentFlowFactory(
                    scope.get<consent2.AgentIdResolver>(),
                    scope.get<app.genx.mapping.HistoryUseCase>(),
                    scope.get<app.genx.mapping.PersistSettingsEntry>(),
                    scope.get<consent2.TrackingPolicyUrlProvider>(),
                    scope.get<app.net.request.UrlRequestInvoker>(),
                    scope.get<app.dispatch9.InputForwarder>(),
                    scope.get<consent2.AnalyticsConsentUpdater>(),
                    scope.get<consent2.ConsentStatusChecker>(),
                )
            25 ->
                app.consent.ui.ConsentStore(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            27 ->
                app.flow6.DealerSyncRunner(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            29 ->
                app.flow4.ConsentFlow(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            else -> throw IllegalStateException("DefinitionFactory kind $kind left out")
        }
}
