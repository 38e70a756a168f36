package app.di25

import app.di26.DefinitionFactory as BindingDefinition
import app.booking3.ChargeLimitUpdater
import app.booking3.ContainsChecker
import app.booking3.CountGetter
import app.booking3.DateRequiredChecker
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
import command.RemoteCommand
import app.di27.ModuleDefinition
import app.bundle.ConfigBundle
import definitions.ScannerDefinition
import input.CommandInput
import input.Input
import input.StatusInput
import machine.MachineState
import providers.InstanceDefinition
import readers.StatusReaders
import app.parking.ui.QrScannerViewModel
import app.contact.ModelSelectionViewModel
import app.vehicle8.SessionStore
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
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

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
        // The cast throws ClassCastException unless the caller passes a transition scope. The navigation
        // branches 23 to 28 and the fallback all rely on this.
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }

    private fun exitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /**
     * Pop-enter slides the same way, up, as the plain enter transition. Pop-exit likewise
     * matches exit, down.
     */
    private fun popEnterTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }

    private fun popExitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /**
     * The default transitions slide left both in and out. Enter and exit slide up and down, and the
     * fallback slides in from the right.
     */
    private fun defaultEnterTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }

    private fun defaultExitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }

    /**
     * The meaning of p1 depends entirely on branch. Branches 0 and 2 to 5 expect nw.a_2 and return
     * Unit. Branches 6 to 22 expect an Input and return a MachineState or null. Branch 23 and
     * above expect an AnimatedContentTransitionScope.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Every view model here is a factory definition, so each resolution builds a new
            // instance.
            0 -> {
                val module = p1 as Module
                module.factory(definition = ScannerDefinition(1) as Definition<QrScannerViewModel>)
                return Unit
            }
            1 -> {
                // This module registers nothing. The branch exists so the module body is a valid
                // no-op.
                return Unit
            }
            2 -> {
                val module = p1 as Module
                // ModelSelectionViewModel is a singleton here, unlike the factory view models in
                // branch 0. Every lookup therefore shares one instance.
                val modelSelection = module.single(definition = InstanceDefinition(25) as Definition<ModelSelectionViewModel>)
                return Unit
            }
            3 -> {
                val module = p1 as Module
                module.factory(definition = BindingDefinition(2, 23) as Definition<StateReset>)
                module.factory(definition = BindingDefinition(2, 25) as Definition<ChargeLimitUpdater>)
                module.factory(definition = BindingDefinition(2, 7) as Definition<SelectedPageUpdater>)
                module.factory(definition = BindingDefinition(2, 24) as Definition<MenuUpdater>)
                module.factory(definition = BindingDefinition(2, 26) as Definition<SelectedPageGetter>)
                module.factory(definition = BindingDefinition(2, 27) as Definition<StateCollector>)
                module.factory(definition = BindingDefinition(2, 28) as Definition<QuerySearcher>)
                module.factory(definition = BindingDefinition(2, 11) as Definition<StateFlowLauncher>)
                module.factory(definition = BindingDefinition(2, 8) as Definition<MenuGetter>)
                module.factory(definition = BindingDefinition(2, 9) as Definition<CountGetter>)
                module.factory(definition = BindingDefinition(2, 10) as Definition<FormRequestBuilder>)
                module.factory(definition = BindingDefinition(2, 20) as Definition<LocaleUpdater>)
                module.factory(definition = BindingDefinition(2, 12) as Definition<PositionCalculator>)
                module.factory(definition = BindingDefinition(2, 14) as Definition<DateRequiredChecker>)
                module.factory(definition = BindingDefinition(2, 15) as Definition<TimeRequiredChecker>)
                module.factory(definition = BindingDefinition(2, 13) as Definition<ContainsChecker>)
                module.factory(definition = BindingDefinition(2, 16) as Definition<TitleGetter>)
                module.factory(definition = BindingDefinition(2, 18) as Definition<LabelGetter>)
                module.factory(definition = BindingDefinition(2, 19) as Definition<ItemsGetter>)
                module.factory(definition = BindingDefinition(2, 21) as Definition<ValidationCollector>)
                return Unit
            }
            4 -> {
                val module = p1 as Module
                module.factory(definition = InstanceDefinition(29) as Definition<ConfigBundle>)
                module.factory(definition = ModuleDefinition(2, 5) as Definition<SessionStore>)
                return Unit
            }
            5 -> {
                val module = p1 as Module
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
                // that slides in from the right, so p1 must be a transition scope.
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
    }
}
