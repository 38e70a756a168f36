/*
 * Builds, for a Koin module, the instance behind one dependency definition: each DefinitionFactory
 * is created with a fixed index, and invoke uses that index to pick one constructor call. Every
 * constructor argument is pulled from the scope passed in, so each requested type must already
 * have a definition in that scope or resolution fails. Several branches request types that other
 * branches construct, so the definitions form a graph that each get resolves when it is called,
 * not in index order. The parameters holder is never read.
 */
package app.di23

import android.content.Context
import app.account2.AccountCache
import app.account2.AccountFetcher
import app.account2.Commission
import app.account2.PipelineAction
import app.account2.UserNameFetcher
import app.action3.ListenerInvoker
import app.battery.maintenance.StringsViewModel
import app.binding.DependencyPair
import app.dispatch9.StateHandler
import aircon.BraveLinState as EnrollmentContext
import app.enrollment.EnrollmentFlowAction
import app.enrollment.EnrollmentFlowStarter
import app.enrollment.EnrollmentIntroAction
import app.enrollment.EnrollmentStateHolder as EnrollmentRepository
import app.enrollment.EnrollmentUseCase
import app.enrollment.FlowFactory
import app.enrollment.IntroFlowFactory
import app.enrollment.PairingInputResolver
import app.enrollment.QrInfoAction
import app.enrollment.ResetAction
import app.enrollment.ResultAction
import app.enrollment.SendEventAction
import app.enrollment.ShowResultAction
import app.enrollment.ValueGetter
import app.enrollment.VinExtractor
import app.enrollment.VinInfoAction
import app.enrollment.VinInputAction
import app.enrollment.VinScannerAction
import app.events.EventHandler
import app.events6.EventEmitter
import org.koin.core.parameter.ParametersHolder
import app.power.BatterySupportCheck
import app.power.CancelAction
import app.power.ChargingDialogFlow
import app.power.ChargingStateCheck
import app.power.ChargingUpdateAction
import app.power.KeyStatus
import app.power.NotChargingStateCheck
import app.power.StatusCheckAction
import app.vehicle.status2.CommandRequestHandler
import app.vehicle.status2.StatusOwner
import app.vehicle.status2.StatusRequestHandler
import app.wrapper.ErrorCallbackTask as Delegate
import app.wrapper.Wrapper
import app.state.IntroHolder as ValueStore
import app.state.IntroHolder as ValueStoreImpl
import app.strings.ResourceStrings
import app.annotation.AnnotationRepository
import app.mapping2.DetailPresenter
import org.koin.core.scope.Scope
import app.api.ApiClient2
import app.resources.StringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Each index builds the instance for one dependency definition.
class DefinitionFactory(arity: Int, private val index: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Called with the scope to resolve from and the definition's parameters; the result is typed
     * Any, so the caller must treat it as the type registered for this definition. Each branch
     * returns directly, so the value of the when itself is never used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Indices 0 to 28 each map to one class; any other index, such as 29 or -1, falls to the
        // else branch and builds ValueStoreImpl.
        return when (index) {
        0 -> {
            return ChargingStateCheck(
                p1.get<UserNameFetcher>()
            )
        }
        1 -> {
            return NotChargingStateCheck(
                p1.get<UserNameFetcher>()
            )
        }
        2 -> {
            return ChargingUpdateAction(
                p1.get<ApiClient2>()
            )
        }
        3 -> {
            return CancelAction(
                p1.get<KeyStatus>()
            )
        }
        // Takes ChargingStateCheck and NotChargingStateCheck, the types branches 0 and 1
        // construct, so the scope supplies them through whichever definitions register those
        // types.
        4 -> {
            return ChargingDialogFlow(
                p1.get<BatterySupportCheck>(),
                p1.get<ChargingStateCheck>(),
                p1.get<NotChargingStateCheck>(),
                p1.get<EventHandler>(),
                p1.get<PipelineAction>()
            )
        }
        5 -> {
            return StatusCheckAction(
                p1.get<AccountFetcher>(),
                p1.get<DependencyPair>(),
                p1.get<EventEmitter>()
            )
        }
        // Needs ChargingUpdateAction, which branch 2 builds around ApiClient2.
        6 -> {
            return StringsViewModel(
                p1.get<ChargingUpdateAction>(),
                p1.get<StringResource>()
            )
        }
        7 -> {
            return ResourceStrings(
                p1.get<Context>(),
                p1.get<StringResource>()
            )
        }
        // Delegate is the local name for ErrorCallbackTask.
        8 -> {
            return Wrapper(
                p1.get<Delegate>()
            )
        }
        9 -> {
            return StatusRequestHandler(
                p1.get<StatusOwner>()
            )
        }
        10 -> {
            return CommandRequestHandler(
                p1.get<StatusOwner>()
            )
        }
        // EnrollmentContext is the local name for aircon.BraveLinState; branches 11 to 14, 19, 23
        // and 28 all request it from the scope.
        11 -> {
            return VinInfoAction(
                p1.get<EnrollmentContext>()
            )
        }
        12 -> {
            return QrInfoAction(
                p1.get<EnrollmentContext>()
            )
        }
        13 -> {
            return ResultAction(
                p1.get<EnrollmentContext>()
            )
        }
        14 -> {
            return VinScannerAction(
                p1.get<EnrollmentContext>()
            )
        }
        // EnrollmentRepository is the local name for EnrollmentStateHolder, shared by branches 15
        // to 17.
        15 -> {
            return ShowResultAction(
                p1.get<EnrollmentRepository>()
            )
        }
        16 -> {
            return FlowFactory(
                p1.get<EnrollmentRepository>()
            )
        }
        17 -> {
            return ResetAction(
                p1.get<EnrollmentRepository>()
            )
        }
        // Depends on VinExtractor, which branch 21 builds with no arguments.
        18 -> {
            return PairingInputResolver(
                p1.get<VinExtractor>()
            )
        }
        19 -> {
            return VinInputAction(
                p1.get<EnrollmentContext>()
            )
        }
        // AccountCache and VinExtractor in the next branch take no constructor arguments, so they
        // request nothing from the scope.
        20 -> {
            return AccountCache(
            )
        }
        21 -> {
            return VinExtractor(
            )
        }
        // ValueStore and ValueStoreImpl are both local names for IntroHolder, so this branch, 27
        // and 28 request the same type the else branch constructs.
        22 -> {
            return ValueGetter(
                p1.get<ValueStore>()
            )
        }
        23 -> {
            return EnrollmentFlowAction(
                p1.get<EnrollmentContext>(),
                p1.get<AnnotationRepository>()
            )
        }
        // Needs SendEventAction, which branch 25 builds around StateHandler.
        24 -> {
            return EnrollmentUseCase(
                p1.get<AnnotationRepository>(),
                p1.get<SendEventAction>(),
                p1.get<ListenerInvoker>(),
                p1.get<DetailPresenter>()
            )
        }
        25 -> {
            return SendEventAction(
                p1.get<StateHandler>()
            )
        }
        // Needs EnrollmentIntroAction, which branch 28 builds.
        26 -> {
            return IntroFlowFactory(
                p1.get<Commission>(),
                p1.get<EnrollmentIntroAction>()
            )
        }
        // Needs EnrollmentFlowAction, which branch 23 builds.
        27 -> {
            return EnrollmentFlowStarter(
                p1.get<EnrollmentFlowAction>(),
                p1.get<ValueStore>()
            )
        }
        28 -> {
            return EnrollmentIntroAction(
                p1.get<EnrollmentContext>(),
                p1.get<AnnotationRepository>(),
                p1.get<ValueStore>()
            )
        }
        else -> {
            // Reached for every index not listed above; builds IntroHolder with no arguments.
            return ValueStoreImpl(
            )
        }
    }}
}
