package app.background

import app.drive.ParkingStateListener
import app.events.EventChannel
import app.parking.ParkingState
import parking.ParkingCommand
import kotlin.reflect.KClass

/**
 * The controller of one parking screen ([getKind]): while the parking machine is in one of the
 * states it handles ([getHandledEventTypes]) it passes them and the car's values to its presenter
 * ([getPresenter]), and it takes the user actions listed by [getCommands]. [dependencies] is the
 * session it runs in.
 */
abstract class Controller(val dependencies: EventChannel) {
    /** The session the controller runs in, under the name the Java screen actions read (ParkingCommandRunner). */
    @JvmField val eventChannel: EventChannel = dependencies

    abstract fun getPresenter(): ParkingStateListener

    abstract fun getKind(): ParkingState

    abstract fun getHandledEventTypes(): Set<KClass<*>>

    abstract fun getCommands(): Set<ParkingCommand>

    /**
     * Where the running parking machine takes this controller's user actions ([getCommands]); set by
     * the session that runs the controller, null while none does.
     */
    var commandHandler: ((ParkingCommand) -> Unit)? = null

    /** Sends the user action [command] to the running parking machine (none while it is not running). */
    fun sendCommand(command: ParkingCommand) {
        commandHandler?.invoke(command)
    }

    /** Called when the screen's controller stops; subclasses send what must go out before it ends. */
    open fun onStop() {}
}
