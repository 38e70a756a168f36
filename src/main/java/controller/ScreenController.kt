package controller

import android.os.Handler
import app.ui3.ScreenHandlerFactory
import binding.HandlerBinding
import machine.Dependencies
import session.InstructionStatus
import status.SideEffect

/** Runs the guided flow's screens: the current handler binding and the session the UI observes. */
class ScreenController(
    @JvmField val handlerSource: HandlerSource,
    @JvmField val environment: Environment,
) {
    @JvmField var session: Session? = null
    @JvmField var binding: HandlerBinding? = null

    /** Detaches the session and the current binding. */
    fun stop() {
        binding = null
        session = null
    }

    class HandlerSource(@JvmField val factory: ScreenHandlerFactory, @JvmField val dependencies: Dependencies)

    class Environment(@JvmField val mainThread: Handler)

    /** What the UI observes; each change is reported to [listener]. */
    class Session {
        @JvmField var instructionStatus: InstructionStatus = InstructionStatus.UNKNOWN
        @JvmField var sideEffect: SideEffect? = null
        @JvmField var status: Any? = null
        @JvmField var listener: Listener? = null
    }

    interface Listener {
        fun onInstructionStatusChanged(session: Session)
        fun onSideEffectChanged(session: Session)
        fun onStatusChanged(session: Session)
    }
}
