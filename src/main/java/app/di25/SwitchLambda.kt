package app.di25

import analytics.AnalyticsBaseModel
import analytics.AnalyticsContactEventHandler
import analytics.AnalyticsMobileModuleCreateHandler
import analytics.AnalyticsMobileService
import analytics.AnalyticsService
import analytics.AnalyticsTypeTracker
import analytics.SendAnalyticsCommand
import bindings.BindingDefinition
import booking.AnalyticsTypeCreator
import booking.AnalyticsTypeUpdater
import booking.BookingRepository
import app.booking3.ChargeLimitUpdater
import app.booking3.ContainsChecker
import app.booking3.CountGetter
import app.booking3.DateRequiredChecker
import booking.FormRepository
import app.booking3.FormRequestBuilder
import app.booking3.ItemsGetter
import app.booking3.LabelGetter
import app.booking3.LocaleUpdater
import app.booking3.MenuGetter
import app.booking3.MenuUpdater
import app.booking3.PositionCalculator
import app.booking3.QuerySearcher
import app.booking3.SelectedPageGetter
import app.booking3.SelectedPageUpdater
import app.booking3.StateCollector
import app.booking3.StateFlowLauncher
import app.booking3.StateReset
import app.booking3.TimeRequiredChecker
import app.booking3.TitleGetter
import app.booking3.ValidationCollector
import bookingdata.BookingRepositoryImpl
import bookingdata.FormRepositoryImpl
import cluster.ActiveBatteryViewModel
import cluster.ArmrestTempViewModel
import cluster.ChargingEnhancerPluggedInViewModel
import cluster.ChargingEnhancerSettingsViewModel
import cluster.ChargingEnhancerViewModel
import cluster.ChargingEnhancerWhileChargingViewModel
import cluster.ClusterOverviewViewModel
import cluster.ClusterRepository
import cluster.ClusterSettingsViewModel
import cluster.ClusterWarningsViewModel
import cluster.DriverOverviewViewModel
import cluster.EnergyFlowViewModel
import cluster.PackElectricRangeViewModel
import clusterdata.ClusterDataStore
import clusterdata.ClusterRepositoryImpl
import command.RemoteCommand
import commands.ArchiveDownloader
import commands.CaptureImageCommand
import commands.CaptureSequenceCommand
import commands.FetchLocaleMapStylesCommand
import commands.FileDecryptor
import commands.MetadataParser
import commands.PendingImageCommand
import commands.PrefetchMapOverlayCommand
import commands.QueuedImageCommand
import commands.RecordParkingLocationCommand
import commands.TripReplayCommand
import commands.TripTabsPager
import commands.UpdateMapStylesCommand
import commands.UploadQueueProcessor
import commands.VinDetectionRunnable
import components.ExtraDefinitions
import app.di27.ModuleDefinition
import app.bundle.ConfigBundle
import definitions.ScannerDefinition
import factories.DefinitionFactory
import host.ViewModelHost
import input.CommandInput
import input.Input
import input.StatusInput
import location.GpsCoordinateNormalizer
import location.ParkingSessionFactory
import location.PublishLocationCommand
import location.TrackPoiCommand
import location.TrackRouteCommand
import machine.MachineState
import providers.InstanceDefinition
import readers.StatusReaders
import registration.SingleRegistrar
import vas.session.QrScannerViewModel
import app.contact.ModelSelectionViewModel
import app.vehicle8.SessionStore
import snapshot.SessionSnapshot
import states.CancellationMappings
import states.CancelledState
import states.CommandQueuedState
import states.CommandSentState
import states.CompletedState
import states.CompletionMappings
import states.FailedState
import states.FailureMappings
import states.FinishedState
import states.IdleMappings
import states.IdleState
import states.InProgressState
import states.InactiveMappings
import states.InactiveState
import states.LaunchMappings
import states.ProcessingState
import states.QueuedMappings
import states.RecoveryMappings
import states.ResumeMappings
import states.RetryMappings
import states.RunningMappings
import states.RunningState
import states.StartingMappings
import states.StartingState
import states.StoppingState
import states.TimeoutMappings
import states.TimeoutState
import states.UnavailableMappings
import states.UnavailableState
import status.CommandStatus
import app.parking.message.StopReason
import support.CommandReaders
import support.ModuleSupport
import wiring.DefinitionRegistrar

/**
 * One function object shared by many lambdas, picked by [branch]:
 * Koin module bodies, state transitions and navigation transitions.
 */
class SwitchLambda(
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Only a FINISH_STOP_CLOSE_WINDOWS command leads to FinishedState. Any other command gives
     * null, and the session is never checked for a CommandInput. A status input whose session is
     * no longer active leads to InactiveState. Every other input returns null, which the caller
     * receives as "no transition".
     */
    private fun closeWindowsTransition(p1: Any?): Any? {
        // The cast throws ClassCastException if the caller passes anything other than an Input.
        // This holds for every state branch below.
        val input = p1 as Input
        var state: MachineState? = null
        if (input is CommandInput) {
            if (CommandReaders.command(input) == RemoteCommand.FINISH_STOP_CLOSE_WINDOWS) {
                state = FinishedState()
            }
        } else if (input is StatusInput && !StatusReaders.session(input).isActive()) {
            state = InactiveState()
        }
        return state
    }

    /**
     * This is the mirror of the inactive check above. Only a status input with an active session
     * finishes the machine. Commands never cause a transition here.
     */
    private fun activeSessionTransition(p1: Any?): Any? {
        val input = p1 as Input
        return if (input is StatusInput && StatusReaders.session(input).isActive()) FinishedState() else null
    }

    private fun stoppingTransition(p1: Any?): Any? {
        val input = p1 as Input
        var state: MachineState? = null
        if (input is CommandInput) {
            val command = CommandReaders.command(input)
            // A null command is mapped to -1 so it can never equal 1 and never transitions. A
            // non-null command is looked up by its enum ordinal, so the mapping array must cover
            // every RemoteCommand ordinal.
            if ((if (command == null) -1 else InactiveMappings.commandMapping[command.ordinal]) == 1) {
                state = StoppingState()
            }
        } else if (input is StatusInput && !StatusReaders.session(input).isActive()) {
            state = InactiveState()
        }
        return state
    }

    private fun enterTransition(p1: Any?): Any? {
        // The cast throws ClassCastException unless the caller passes a U.n_2. The navigation
        // branches 23 to 28 and the fallback all rely on this.
        val scope = p1 as U.n_2
        return U.n_2.h(scope, 2)
    }

    private fun exitTransition(p1: Any?): Any? {
        val scope = p1 as U.n_2
        return U.n_2.i(scope, 3)
    }

    /**
     * Pop-enter passes the same argument, 2, as the plain enter transition. Pop-exit likewise
     * matches exit with 3.
     */
    private fun popEnterTransition(p1: Any?): Any? {
        val scope = p1 as U.n_2
        return U.n_2.h(scope, 2)
    }

    private fun popExitTransition(p1: Any?): Any? {
        val scope = p1 as U.n_2
        return U.n_2.i(scope, 3)
    }

    /**
     * The default transitions pass 0 to both h and i. Enter and exit pass 2 and 3, and the
     * fallback passes 1.
     */
    private fun defaultEnterTransition(p1: Any?): Any? {
        val scope = p1 as U.n_2
        return U.n_2.h(scope, 0)
    }

    private fun defaultExitTransition(p1: Any?): Any? {
        val scope = p1 as U.n_2
        return U.n_2.i(scope, 0)
    }

    /**
     * The meaning of p1 depends entirely on branch. Branches 0 and 2 to 5 expect nw.a_2 and return
     * Unit. Branches 6 to 22 expect an Input and return a MachineState or null. Branch 23 and
     * above expect U.n_2.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Every view model here is a factory definition, so each resolution builds a new
            // instance.
            0 -> {
                val module = p1 as nw.a_2
                val root = qw.a_2.c
                val factory = jw.c_2.Factory
                module.b(lw.a_2(jw.b_2(root, QrScannerViewModel::class, null, ScannerDefinition(1), factory), 0))
                module.b(lw.a_2(jw.b_2(root, PackElectricRangeViewModel::class, null, DefinitionFactory(2, 8), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ActiveBatteryViewModel::class, null, DefinitionFactory(2, 9), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ChargingEnhancerViewModel::class, null, DefinitionFactory(2, 10), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ChargingEnhancerPluggedInViewModel::class, null, DefinitionFactory(2, 11), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ChargingEnhancerWhileChargingViewModel::class, null, DefinitionFactory(2, 12), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ChargingEnhancerSettingsViewModel::class, null, DefinitionFactory(2, 13), factory), 0))
                module.b(lw.a_2(jw.b_2(root, EnergyFlowViewModel::class, null, DefinitionFactory(2, 14), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ArmrestTempViewModel::class, null, DefinitionFactory(2, 15), factory), 0))
                module.b(lw.a_2(jw.b_2(root, DriverOverviewViewModel::class, null, DefinitionFactory(2, 16), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ClusterSettingsViewModel::class, null, DefinitionFactory(2, 5), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ClusterOverviewViewModel::class, null, DefinitionFactory(2, 6), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ClusterWarningsViewModel::class, null, DefinitionFactory(2, 7), factory), 0))
                // Singletons are registered after the factories. Only singletons are added to the
                // eager list, and only when the module's flag is set.
                val single = jw.c_2.Singleton
                val dataStore = SingleRegistrar.register(
                    jw.b_2(root, ClusterDataStore::class, null, InstanceDefinition(23), single), module,
                )
                // The flag is read once and reused for both singletons, so they are either both
                // eager or both lazy.
                val createdAtStart = module.a
                if (createdAtStart) {
                    // Added to module.c only when createdAtStart is true. Otherwise the data store
                    // is built on first resolution.
                    module.c.add(dataStore)
                }
                val repository = SingleRegistrar.register(
                    jw.b_2(root, ClusterRepositoryImpl::class, null, DefinitionFactory(2, 17), single), module,
                )
                if (createdAtStart) {
                    module.c.add(repository)
                }
                // the singleton is also resolvable through its interface
                val boundType = ClusterRepository::class
                val definition = repository.a
                // The interface is appended to the definition's type list before the extra key is
                // registered. Both keys then point at the same registered singleton, so resolving
                // by interface returns that one instance rather than a second one.
                definition.f = definition.f + boundType
                module.d(ra.d0_2.b(boundType, definition.c, definition.a), repository)
                return Unit
            }
            1 -> {
                // This module registers nothing. The branch exists so the module body is a valid
                // no-op.
                return Unit
            }
            2 -> {
                val module = p1 as nw.a_2
                val root = qw.a_2.c
                val factory = jw.c_2.Factory
                module.b(lw.a_2(jw.b_2(root, ParkingSessionFactory::class, null, BindingDefinition(2, 3), factory), 0))
                module.b(lw.a_2(jw.b_2(root, GpsCoordinateNormalizer::class, null, BindingDefinition(2, 4), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TrackRouteCommand::class, null, BindingDefinition(2, 5), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TrackPoiCommand::class, null, BindingDefinition(2, 6), factory), 0))
                module.b(lw.a_2(jw.b_2(root, PublishLocationCommand::class, null, InstanceDefinition(24), factory), 0))
                module.b(lw.a_2(jw.b_2(root, QueuedImageCommand::class, null, DefinitionFactory(2, 24), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TripReplayCommand::class, null, DefinitionFactory(2, 25), factory), 0))
                module.b(lw.a_2(jw.b_2(root, CaptureImageCommand::class, null, DefinitionFactory(2, 26), factory), 0))
                module.b(lw.a_2(jw.b_2(root, CaptureSequenceCommand::class, null, DefinitionFactory(2, 27), factory), 0))
                module.b(lw.a_2(jw.b_2(root, UploadQueueProcessor::class, null, DefinitionFactory(2, 28), factory), 0))
                module.b(lw.a_2(jw.b_2(root, PendingImageCommand::class, null, DefinitionFactory(2, 29), factory), 0))
                module.b(lw.a_2(jw.b_2(root, PrefetchMapOverlayCommand::class, null, BindingDefinition(2, 0), factory), 0))
                module.b(lw.a_2(jw.b_2(root, UpdateMapStylesCommand::class, null, BindingDefinition(2, 1), factory), 0))
                module.b(lw.a_2(jw.b_2(root, RecordParkingLocationCommand::class, null, BindingDefinition(2, 2), factory), 0))
                module.b(lw.a_2(jw.b_2(root, FetchLocaleMapStylesCommand::class, null, DefinitionFactory(2, 18), factory), 0))
                module.b(lw.a_2(jw.b_2(root, VinDetectionRunnable::class, null, DefinitionFactory(2, 19), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TripTabsPager::class, null, DefinitionFactory(2, 20), factory), 0))
                module.b(lw.a_2(jw.b_2(root, MetadataParser::class, null, DefinitionFactory(2, 21), factory), 0))
                module.b(lw.a_2(jw.b_2(root, FileDecryptor::class, null, DefinitionFactory(2, 22), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ArchiveDownloader::class, null, DefinitionFactory(2, 23), factory), 0))
                // ModelSelectionViewModel is a singleton here, unlike the factory view models in
                // branch 0. Every lookup therefore shares one instance.
                val single = jw.c_2.Singleton
                val modelSelection = SingleRegistrar.register(
                    jw.b_2(root, ModelSelectionViewModel::class, null, InstanceDefinition(25), single), module,
                )
                if (module.a) {
                    module.c.add(modelSelection)
                }
                return Unit
            }
            3 -> {
                val module = p1 as nw.a_2
                val root = qw.a_2.c
                val factory = jw.c_2.Factory
                module.b(lw.a_2(jw.b_2(root, AnalyticsBaseModel::class, null, InstanceDefinition(26), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsContactEventHandler::class, null, InstanceDefinition(27), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsTypeTracker::class, null, ModuleDefinition(2, 0), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsMobileModuleCreateHandler::class, null, ModuleDefinition(2, 1), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsMobileService::class, null, ModuleDefinition(2, 2), factory), 0))
                module.b(lw.a_2(jw.b_2(root, SendAnalyticsCommand::class, null, ModuleDefinition(2, 3), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsService::class, null, ModuleDefinition(2, 4), factory), 0))
                module.b(lw.a_2(jw.b_2(root, StateReset::class, null, BindingDefinition(2, 17), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ChargeLimitUpdater::class, null, BindingDefinition(2, 21), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsTypeCreator::class, null, BindingDefinition(2, 22), factory), 0))
                module.b(lw.a_2(jw.b_2(root, AnalyticsTypeUpdater::class, null, BindingDefinition(2, 23), factory), 0))
                module.b(lw.a_2(jw.b_2(root, SelectedPageUpdater::class, null, BindingDefinition(2, 24), factory), 0))
                module.b(lw.a_2(jw.b_2(root, MenuUpdater::class, null, BindingDefinition(2, 25), factory), 0))
                module.b(lw.a_2(jw.b_2(root, SelectedPageGetter::class, null, BindingDefinition(2, 26), factory), 0))
                module.b(lw.a_2(jw.b_2(root, StateCollector::class, null, BindingDefinition(2, 27), factory), 0))
                module.b(lw.a_2(jw.b_2(root, QuerySearcher::class, null, BindingDefinition(2, 28), factory), 0))
                module.b(lw.a_2(jw.b_2(root, StateFlowLauncher::class, null, BindingDefinition(2, 7), factory), 0))
                module.b(lw.a_2(jw.b_2(root, MenuGetter::class, null, BindingDefinition(2, 8), factory), 0))
                module.b(lw.a_2(jw.b_2(root, CountGetter::class, null, BindingDefinition(2, 9), factory), 0))
                module.b(lw.a_2(jw.b_2(root, FormRequestBuilder::class, null, BindingDefinition(2, 10), factory), 0))
                module.b(lw.a_2(jw.b_2(root, LocaleUpdater::class, null, BindingDefinition(2, 11), factory), 0))
                module.b(lw.a_2(jw.b_2(root, PositionCalculator::class, null, BindingDefinition(2, 12), factory), 0))
                module.b(lw.a_2(jw.b_2(root, DateRequiredChecker::class, null, BindingDefinition(2, 13), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TimeRequiredChecker::class, null, BindingDefinition(2, 14), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ContainsChecker::class, null, BindingDefinition(2, 15), factory), 0))
                module.b(lw.a_2(jw.b_2(root, TitleGetter::class, null, BindingDefinition(2, 16), factory), 0))
                module.b(lw.a_2(jw.b_2(root, LabelGetter::class, null, BindingDefinition(2, 18), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ItemsGetter::class, null, BindingDefinition(2, 19), factory), 0))
                module.b(lw.a_2(jw.b_2(root, ValidationCollector::class, null, BindingDefinition(2, 20), factory), 0))
                val single = jw.c_2.Singleton
                val bookingRepository = SingleRegistrar.register(
                    jw.b_2(root, BookingRepositoryImpl::class, null, BindingDefinition(2, 29), single), module,
                )
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(bookingRepository)
                }
                // each singleton is also resolvable through its interface
                val bookingType = BookingRepository::class
                val bookingDefinition = bookingRepository.a
                bookingDefinition.f = bookingDefinition.f + bookingType
                module.d(ra.d0_2.b(bookingType, bookingDefinition.c, bookingDefinition.a), bookingRepository)
                val formRepository = SingleRegistrar.register(
                    jw.b_2(root, FormRepositoryImpl::class, null, InstanceDefinition(28), single), module,
                )
                if (createdAtStart) {
                    module.c.add(formRepository)
                }
                val formType = FormRepository::class
                val formDefinition = formRepository.a
                formDefinition.f = formDefinition.f + formType
                module.d(ra.d0_2.b(formType, formDefinition.c, formDefinition.a), formRepository)
                // The extra definitions are included after this module's own definitions are
                // registered.
                ModuleSupport.include(module, ExtraDefinitions)
                return Unit
            }
            4 -> {
                val module = p1 as nw.a_2
                val root = qw.a_2.c
                val factory = jw.c_2.Factory
                module.b(lw.a_2(jw.b_2(root, ConfigBundle::class, null, InstanceDefinition(29), factory), 0))
                // SessionStore goes through DefinitionRegistrar rather than module.b. It still
                // uses the Factory kind.
                DefinitionRegistrar.registerFactory(
                    jw.b_2(root, SessionStore::class, null, ModuleDefinition(2, 5), factory), module,
                )
                return Unit
            }
            5 -> {
                val module = p1 as nw.a_2
                val root = qw.a_2.c
                val factory = jw.c_2.Factory
                module.b(lw.a_2(jw.b_2(root, ViewModelHost::class, null, ModuleDefinition(2, 7), factory), 0))
                DefinitionRegistrar.registerFactory(
                    jw.b_2(root, SessionSnapshot::class, null, ModuleDefinition(2, 6), factory), module,
                )
                return Unit
            }
            6 -> {
                // Status ordinal 4 leads to RunningState and ordinal 7 leads to IdleState. For
                // commands, mapping value 1 means sent and 2 means queued. Any other value,
                // including -1 for a null command, yields null.
                val input = p1 as Input
                var state: MachineState? = null
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal != 4) {
                        if (ordinal == 7) {
                            state = IdleState()
                        }
                    } else {
                        state = RunningState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else LaunchMappings.statusMapping[command.ordinal]
                    if (index != 1) {
                        if (index == 2) {
                            state = CommandQueuedState()
                        }
                    } else {
                        state = CommandSentState()
                    }
                }
                return state
            }
            7 -> {
                // Only IdleState or null can come out of this branch. Status ordinals 5, 7 and 9,
                // or a command mapping of 1 or 2, all return to idle.
                val input = p1 as Input
                var state: IdleState? = null
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 5 || ordinal == 7 || ordinal == 9) {
                        state = IdleState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else ResumeMappings.statusMapping[command.ordinal]
                    if (index == 1 || index == 2) {
                        state = IdleState()
                    }
                }
                return state
            }
            8 -> {
                // This branch has the same shape as branch 7 but reads StartingMappings. The two
                // tables can therefore diverge per command without changing this code.
                val input = p1 as Input
                var state: IdleState? = null
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 5 || ordinal == 7 || ordinal == 9) {
                        state = IdleState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else StartingMappings.statusMapping[command.ordinal]
                    if (index == 1 || index == 2) {
                        state = IdleState()
                    }
                }
                return state
            }
            9 -> {
                val input = p1 as Input
                var state: MachineState? = null
                // The status is looked up through RunningMappings by ordinal, so that array must
                // cover every status ordinal. Commands follow the same sent/queued split as branch
                // 6.
                if (input is StatusInput) {
                    val status = StatusReaders.status(input)
                    if (RunningMappings.statusMapping[status.ordinal] == 1) {
                        state = RunningState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else RunningMappings.commandMapping[command.ordinal]
                    if (index != 1) {
                        if (index == 2) {
                            state = CommandQueuedState()
                        }
                    } else {
                        state = CommandSentState()
                    }
                }
                return state
            }
            10 -> {
                val input = p1 as Input
                var state: MachineState? = null
                // Status ordinal 4 starts the machine here, while ordinal 4 in branch 11 goes to
                // running. Ordinals 5 and 7 fall back to idle in both branches.
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal != 4) {
                        if (ordinal == 5 || ordinal == 7) {
                            state = IdleState()
                        }
                    } else {
                        state = StartingState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else IdleMappings.statusMapping[command.ordinal]
                    if (index == 1 || index == 2) {
                        state = IdleState()
                    }
                }
                return state
            }
            11 -> {
                val input = p1 as Input
                var state: MachineState? = null
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal != 4) {
                        if (ordinal == 5 || ordinal == 7) {
                            state = IdleState()
                        }
                    } else {
                        state = RunningState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else QueuedMappings.statusMapping[command.ordinal]
                    if (index == 1 || index == 2) {
                        state = IdleState()
                    }
                }
                return state
            }
            12 -> {
                // Only status inputs can move this state. Every CommandInput returns null, as do
                // status ordinals other than 4 and 5.
                val input = p1 as Input
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 4) {
                        return InProgressState()
                    }
                    if (ordinal == 5) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            13 -> {
                val input = p1 as Input
                if (input is StatusInput) {
                    // The status is compared against the enum constant rather than an ordinal. For
                    // commands, mapping value 1 cancels and 2 times out.
                    if (StatusReaders.status(input) == CommandStatus.IN_PROGRESS) {
                        return InProgressState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else FailureMappings.commandMapping[command.ordinal]
                    if (index == 1) {
                        return CancelledState()
                    }
                    if (index == 2) {
                        return TimeoutState()
                    }
                }
                return null
            }
            14 -> {
                val input = p1 as Input
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 5) {
                        return CompletedState(false)
                    }
                    if (ordinal == 7) {
                        return FailedState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    if ((if (command == null) -1 else RetryMappings.statusMapping[command.ordinal]) == 1) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            15 -> {
                // Any stop reason other than NO_REASON completes, whatever the status is.
                val input = p1 as Input
                if (input is StatusInput) {
                    val details = StatusReaders.details(input)
                    if (details.reason != StopReason.NO_REASON) {
                        return CompletedState(false)
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    val index = if (command == null) -1 else CompletionMappings.commandMapping[command.ordinal]
                    if (index == 1 || index == 2) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            16 -> {
                val input = p1 as Input
                if (input is StatusInput) {
                    val status = StatusReaders.status(input)
                    if (RecoveryMappings.statusMapping[status.ordinal] == 1) {
                        return FailedState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    if ((if (command == null) -1 else RecoveryMappings.commandMapping[command.ordinal]) == 1) {
                        return CancelledState()
                    }
                }
                return null
            }
            17 -> {
                val input = p1 as Input
                // Ordinal 4 is checked before 7, but the two are exclusive, so the order only
                // matters if these checks ever overlap.
                if (input is StatusInput) {
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 4) {
                        return InProgressState()
                    }
                    if (ordinal == 7) {
                        return FailedState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    if ((if (command == null) -1 else UnavailableMappings.statusMapping[command.ordinal]) == 1) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            18 -> {
                val input = p1 as Input
                if (input is StatusInput) {
                    // Readiness is checked before the status. An input that is not ready always
                    // yields UnavailableState, even if its status is 4 or 7.
                    if (!StatusReaders.isReady(input)) {
                        return UnavailableState()
                    }
                    val ordinal = StatusReaders.status(input).ordinal
                    if (ordinal == 4) {
                        return ProcessingState()
                    }
                    if (ordinal == 7) {
                        return FailedState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    if ((if (command == null) -1 else CancellationMappings.statusMapping[command.ordinal]) == 1) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            19 -> {
                val input = p1 as Input
                if (input is StatusInput) {
                    if (!StatusReaders.isReady(input)) {
                        return UnavailableState()
                    }
                    val ordinal = StatusReaders.status(input).ordinal
                    // This is the only branch that builds CompletedState(true). Command-driven
                    // completion here still passes false.
                    if (ordinal == 5) {
                        return CompletedState(true)
                    }
                    if (ordinal == 7) {
                        return FailedState()
                    }
                } else if (input is CommandInput) {
                    val command = CommandReaders.command(input)
                    if ((if (command == null) -1 else TimeoutMappings.statusMapping[command.ordinal]) == 1) {
                        return CompletedState(false)
                    }
                }
                return null
            }
            20 -> {
                return closeWindowsTransition(p1)
            }
            21 -> {
                return activeSessionTransition(p1)
            }
            22 -> {
                return stoppingTransition(p1)
            }
            23 -> {
                return enterTransition(p1)
            }
            24 -> {
                return exitTransition(p1)
            }
            25 -> {
                return popEnterTransition(p1)
            }
            26 -> {
                return popExitTransition(p1)
            }
            27 -> {
                return defaultEnterTransition(p1)
            }
            28 -> {
                return defaultExitTransition(p1)
            }
            else -> {
                // Any branch outside 0 to 28 lands here. It is treated as a navigation transition
                // that calls h with argument 1, so p1 must be a U.n_2.
                val scope = p1 as U.n_2
                return U.n_2.h(scope, 1)
            }
        }
    }
}
