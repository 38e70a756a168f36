/*
 * Builds one object per call, choosing the concrete type by the index fixed at construction and
 * taking every constructor argument from the Koin scope passed to invoke. Each argument is looked
 * up by class alone, with no qualifier and no parameters, so the scope must already hold a
 * definition for that class when the branch runs. Several branches build types that other branches
 * request, such as the climate settings actions, suppliers and event emitters, and Engine2 for
 * Handler2.
 */
package app.di.definitions3

import engine.Engine2
import app.action3.ListenerInvoker
import app.climate.BSupplier
import app.climate.ChargingTimeSettingsAction
import app.climate.DataSource
import app.climate.EmitCEvent
import app.climate.EmitSettingsEvent
import app.climate.EmitStateEvent
import app.climate.EventCollector
import app.climate.FieldSupplier
import app.climate.JSupplier
import app.climate.NSupplier
import app.climate.SettingsNavigator
import app.climate.StatusForwarder
import app.climate.TimerSettingsAction
import app.data.store.FlowCollectorAdapter
import app.data.store.StoreStep
import app.demo.VehicleRefreshAction
import app.loyalty.Collector
import app.loyalty.ErrorPublisher
import app.loyalty.FeedRepository
import app.loyalty.Formatter
import app.loyalty.OperationRequestStatus
import app.loyalty.Resolver
import app.loyalty.Translator
import app.servicedetail.Catalog
import timer.StartupTask
import resources.StringResource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions (factory, single and viewModel) selected by index.
class ModuleDefinition(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Has the shape of a Koin definition lambda: it takes the scope to resolve from and the
     * parameters holder, and returns the built object as Any.
     */
    override fun invoke(
        p0: Scope,
        p1: ParametersHolder,
    ): Any {
        // Indices 0 to 28 each pick one type; any other value, negative or above 28, falls to the
        // else branch and builds a Resolver from OperationRequestStatus.
        return when (index) {
            // Arguments are resolved left to right, here ChargingTimeSettingsAction and then
            // DataSource; if Koin has no definition for either, get throws and nothing is built.
            0 -> app.climate.SettingsCollector(p0.get(qualifier = null, parameters = null, clazz = ChargingTimeSettingsAction::class), p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            // Takes TimerSettingsAction, the type index 8 builds, plus DataSource.
            1 -> app.climate.EventCollector(p0.get(qualifier = null, parameters = null, clazz = TimerSettingsAction::class), p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            2 -> app.climate.StatusForwarder(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            3 -> app.climate.JSupplier(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            4 -> app.climate.FieldSupplier(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            5 -> app.climate.BSupplier(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            // Indices 6 to 8 differ only in the class built; each gets a single SettingsNavigator.
            6 -> app.climate.ChargingLimitSettingsAction(p0.get(qualifier = null, parameters = null, clazz = SettingsNavigator::class))
            7 -> app.climate.ChargingTimeSettingsAction(p0.get(qualifier = null, parameters = null, clazz = SettingsNavigator::class))
            8 -> app.climate.TimerSettingsAction(p0.get(qualifier = null, parameters = null, clazz = SettingsNavigator::class))
            // For example, index 9 resolves DataSource and then SettingsNavigator, and passes them
            // in that order to ClimateTimersCollector.
            9 ->
                app.climate.ClimateTimersCollector(
                    p0.get(qualifier = null, parameters = null, clazz = DataSource::class),
                    p0.get(qualifier = null, parameters = null, clazz = SettingsNavigator::class),
                )
            10 -> app.climate.EmitSettingsEvent(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            11 -> app.climate.EmitStateEvent(p0.get(qualifier = null, parameters = null, clazz = DataSource::class))
            // StartupTask here, and Engine2 at index 19, need nothing from the scope.
            12 -> StartupTask()
            // Draws on JSupplier (index 3) and EmitSettingsEvent (index 10), plus ListenerInvoker,
            // which indices 14 to 16 also request.
            13 -> app.climate3.ClimatePlanListViewModel(p0.get(qualifier = null, parameters = null, clazz = JSupplier::class), p0.get(qualifier = null, parameters = null, clazz = EmitSettingsEvent::class), p0.get(qualifier = null, parameters = null, clazz = ListenerInvoker::class))
            14 -> app.climate3.PlanDetailViewModel(p0.get(qualifier = null, parameters = null, clazz = FieldSupplier::class), p0.get(qualifier = null, parameters = null, clazz = EmitStateEvent::class), p0.get(qualifier = null, parameters = null, clazz = ListenerInvoker::class))
            // Six dependencies; two of them, EventCollector and StatusForwarder, are the types
            // built at indices 1 and 2.
            15 ->
                app.climate3.ClimatePlanViewModel(
                    p0.get(qualifier = null, parameters = null, clazz = ListenerInvoker::class),
                    p0.get(qualifier = null, parameters = null, clazz = EventCollector::class),
                    p0.get(qualifier = null, parameters = null, clazz = NSupplier::class),
                    p0.get(qualifier = null, parameters = null, clazz = StatusForwarder::class),
                    p0.get(qualifier = null, parameters = null, clazz = StringResource::class),
                    p0.get(qualifier = null, parameters = null, clazz = VehicleRefreshAction::class),
                )
            // Uses BSupplier from index 5, with StringResource and VehicleRefreshAction as index
            // 15 does.
            16 ->
                app.climate3.ReminderViewModel(
                    p0.get(qualifier = null, parameters = null, clazz = BSupplier::class),
                    p0.get(qualifier = null, parameters = null, clazz = EmitCEvent::class),
                    p0.get(qualifier = null, parameters = null, clazz = StringResource::class),
                    p0.get(qualifier = null, parameters = null, clazz = ListenerInvoker::class),
                    p0.get(qualifier = null, parameters = null, clazz = VehicleRefreshAction::class),
                )
            // Handler2 takes the Engine2 type that index 19 builds.
            17 -> handlers.Handler2(p0.get(qualifier = null, parameters = null, clazz = Engine2::class))
            18 -> FlowCollectorAdapter(p0.get(qualifier = null, parameters = null, clazz = StoreStep::class))
            19 -> Engine2()
            // Indices 20 to 24 and the else branch all depend on OperationRequestStatus;
            // Coordinator is the only one that also needs Catalog.
            20 -> app.loyalty.Coordinator(p0.get(qualifier = null, parameters = null, clazz = Catalog::class), p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
            21 -> app.loyalty.Aggregator(p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
            22 -> app.loyalty.Broadcaster(p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
            23 -> app.loyalty.Transformer(p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
            24 -> app.loyalty.Dispatcher2(p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
            // Indices 25 to 28 each take a single FeedRepository.
            25 -> ErrorPublisher(p0.get(qualifier = null, parameters = null, clazz = FeedRepository::class))
            26 -> Collector(p0.get(qualifier = null, parameters = null, clazz = FeedRepository::class))
            27 -> Formatter(p0.get(qualifier = null, parameters = null, clazz = FeedRepository::class))
            28 -> Translator(p0.get(qualifier = null, parameters = null, clazz = FeedRepository::class))
            else -> Resolver(p0.get(qualifier = null, parameters = null, clazz = OperationRequestStatus::class))
        }
    }
}
