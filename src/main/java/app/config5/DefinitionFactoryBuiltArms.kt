package app.config5

import app.coroutine3.RemoteRefresher
import app.fuelstation.FuelViewModel
import app.fuelstation.PaymentViewModel
import app.meldenor.flow.BillingProvider
import app.meldenor.flow.CardSessionFlow
import app.meldenor.flow.DetailsProvider
import app.meldenor.flow.FlagReader
import app.meldenor.flow.FlagSetter
import app.meldenor.flow.VelmetroTimerFetcher
import app.meldenor.flow.LocationSender
import app.meldenor.flow.OpenAccountDetails
import app.meldenor.flow.OpenBillingAddress
import app.meldenor.flow.OpenCardEnrollment
import app.meldenor.flow.OpenLicensePlate
import app.meldenor.flow.OpenMaps
import app.meldenor.flow.OpenSummary
import app.meldenor.flow.OpenSummaryError
import app.meldenor.flow.OpenTermsConditions
import app.meldenor.flow.RefreshScreen
import app.meldenor.flow.SessionClearer
import app.meldenor.flow.SessionFetcher
import app.meldenor.flow.SessionIdStore
import app.meldenor.flow.StringGetter
import app.meldenor.flow.StringStateSetter
import app.vehicle5.FeatureMapper
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition shared by several module entries; definitionId selects which instance is built.
// The arms that app.koin2.KoinModuleLambda registers (the original, left out of the build, also builds
// DailyChallengeProgress, StationViewModel and the error reporters, whose classes no file declares).
class DefinitionFactory(arity: Int, val definitionId: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Koin calls this for every definition built from this class; scope and parameters come from
     * the resolving container, and parameters are never read here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Each id maps to exactly one type, so renumbering an entry changes what every module line
        // registered with that id builds.
        return when (definitionId) {
            0 -> SessionFetcher(scope.get())
            1 -> OpenSummary(scope.get())
            2 -> RefreshScreen(scope.get())
            3 -> OpenSummaryError(scope.get())
            4 -> SessionClearer(scope.get())
            5 -> OpenTermsConditions(scope.get())
            // Arm 6 builds app.meldenor.flow.DailyChallengeProgress, which no file declares and no
            // definition resolves (the module registers it under app.consent3's serializer holder).
            6 -> throw IllegalStateException("arm 6 left out")
            7 -> DetailsProvider(scope.get())
            8 -> SessionIdStore(scope.get())
            // This is the only branch that resolves nothing from the scope.
            9 -> StartSessionPollingService()
            10 -> FlagReader(scope.get())
            11 -> FlagSetter(scope.get())
            12 -> VelmetroTimerFetcher(scope.get())
            13 -> BillingProvider(scope.get())
            14 -> CardSessionFlow(scope.get())
            15 -> OpenAccountDetails(scope.get())
            // Both arguments are resolved independently by their declared parameter types.
            16 -> LocationSender(scope.get(), scope.get())
            17 -> OpenBillingAddress(scope.get())
            18 -> OpenLicensePlate(scope.get())
            19 -> OpenCardEnrollment(scope.get())
            20 -> OpenMaps(scope.get())
            21 -> StringGetter(scope.get())
            22 -> StringStateSetter(scope.get())
            23 -> PaymentViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            // Every argument is resolved by its parameter type, so each must have exactly one
            // matching definition visible from this scope.
            24 -> FuelViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            // Arms 25 to 27 (the station view model and the error reporters) are registered by no module.
            25, 26, 27 -> throw IllegalStateException("arm $definitionId left out")
            28 -> RemoteRefresher(scope.get())
            else -> FeatureMapper(scope.get())
        }
    }
}
