/*
 * Builds objects for Koin definitions. One class serves many definitions, and the caseId fixed at
 * construction picks which object invoke creates. Each branch resolves its constructor arguments
 * from the given Scope with get. The target type of each get comes from the declared or inferred
 * type where it is called, so a missing definition for any argument makes Koin throw while
 * resolving. The ParametersHolder is never read, so definition parameters passed by callers have
 * no effect.
 */
package app.di24

import app.account2.UserNameFetcher
import app.charging6.NamedLoader
import app.charging6.RangeLoader
import app.charging6.RefreshLoader
import app.charging6.StringLoader
import app.charging6.SyncLoader
import app.charging6.TimestampMapper
import app.deeplink3.LinkClearer
import app.deeplink3.LinkGetter
import app.deeplink3.LinkSetter
import app.enrollment.EnrollmentUseCase
import app.enrollment.ResultAction
import app.events4.EventChannelHolder
import app.di22.HandlerHolder
import app.di22.ListenerHolder
import app.model.Payload
import app.net.request.UrlRequestInvoker
import app.networklog.NetworkLogRepository
import app.notification.CategoryHandler
import app.notification.CategoryUpdater
import app.notification.FeedbackInfoLoader
import app.notification.FlowFactory
import app.notification.FlowProvider
import app.notification.ProviderFactory
import app.notification.RatingLoader
import app.notification.RecommendationUpdater
import app.notification.ResultHandler
import app.notification.ResultMapper
import app.notification.ValueGetter
import org.koin.core.parameter.ParametersHolder
import app.dispatch9.DataSupplier
import parking.api.EventBus
import org.koin.core.scope.Scope
import app.parking.ui.CardEnrollmentViewModel
import app.parking.ui.ConsentViewModel
import app.parking.ui.OnboardingViewModel
import app.parking.ui.QrEnrollmentViewModel
import app.parking.ui.RemoteParkingViewModel
import app.parking.ui.SettingsViewModel
import app.providers.SharedValueProvider
import kotlin.jvm.internal.Lambda

/**
 * Koin definition bodies (viewModel, factory and single) sharing one class; [caseId] selects the instance to build.
 */
class DefinitionLambda(arity: Int, val caseId: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Runs once per request for the definition and returns a newly constructed object each time.
     * Arguments are resolved left to right in constructor order, so an earlier get runs before a
     * later one fails.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (caseId) {
            0 -> {
                // The explicit local types decide which definitions Koin looks up. The variable
                // names play no part in resolution, so here a DataSupplier is fetched even though
                // the variable is named networkLogRepository.
                val networkLogRepository: DataSupplier = p1.get()
                val enrollmentUseCase: EnrollmentUseCase = p1.get()
                CardEnrollmentViewModel(networkLogRepository, enrollmentUseCase, p1.get(), p1.get())
            }

            1 -> {
                // All five arguments are looked up only by the parameter types of the
                // RemoteParkingViewModel constructor. Two parameters of the same type would
                // resolve to the same definition.
                RemoteParkingViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
            }

            2 -> {
                OnboardingViewModel(p1.get(), p1.get())
            }

            3 -> {
                // The lookup key is the declared type EventBus, not the variable name. Changing
                // this annotation changes which definition is requested.
                val sharedValueProvider: EventBus = p1.get()
                val urlRequestInvoker: UrlRequestInvoker = p1.get()

                val resultAction: ResultAction = p1.get()
                ConsentViewModel(
                    sharedValueProvider,
                    urlRequestInvoker,
                    resultAction
                )
            }

            4 -> {
                SettingsViewModel(p1.get())
            }

            5 -> {
                QrEnrollmentViewModel(p1.get(), p1.get(), p1.get())
            }

            6 -> {
                LinkClearer(p1.get())
            }

            7 -> {
                LinkSetter(p1.get())
            }

            8 -> {
                LinkGetter(p1.get())
            }

            9 -> {
                // Needs nothing from the scope, so this branch cannot fail on resolution.
                EventChannelHolder()
            }

            10 -> {
                Payload()
            }

            11 -> {
                ProviderFactory()
            }

            12 -> {
                FeedbackInfoLoader(p1.get())
            }

            13 -> {
                CategoryUpdater(p1.get())
            }

            14 -> {
                // The explicit type argument forces the lookup to use UserNameFetcher rather than
                // whatever type the RatingLoader parameter would infer.
                RatingLoader(p1.get<UserNameFetcher>())
            }

            15 -> {
                ResultHandler(p1.get(), p1.get())
            }

            16 -> {
                CategoryHandler(p1.get())
            }

            17 -> {
                // Four separate lookups, each keyed by the matching ResultMapper constructor
                // parameter type.
                ResultMapper(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
                )
            }

            18 -> {
                ValueGetter(p1.get())
            }

            19 -> {
                FlowFactory(p1.get(), p1.get())
            }

            20 -> {
                RecommendationUpdater(p1.get())
            }

            21 -> {
                FlowProvider(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get()
                )
            }

            22 -> {
                HandlerHolder()
            }

            23 -> {
                ListenerHolder()
            }

            24 -> {
                StringLoader(p1.get())
            }

            25 -> {
                RangeLoader(p1.get())
            }

            26 -> {
                NamedLoader(p1.get())
            }

            27 -> {
                RefreshLoader(p1.get())
            }

            28 -> {
                SyncLoader(p1.get())
            }

            else -> {
                // Catches every caseId outside 0 to 28. For example, 29, 100 and -1 all build a
                // TimestampMapper instead of failing.
                TimestampMapper(p1.get())
            }
        }
    }
}
