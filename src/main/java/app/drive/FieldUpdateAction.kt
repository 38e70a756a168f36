/*
 * Provides the per-field update that ParkingStateMachine hands to its dispatcher each time one of
 * its mirrored fields changes, with an integer code choosing which field. When invoked on a
 * StateHolder, the action reads that field from the machine at that moment and writes it into the
 * holder's flow of the same name. Because the value is read when the action runs, not when it is
 * built, an action that runs after a later change carries the later value.
 */
package app.drive

import app.flow.holder.StateHolder

// Copies the machine field chosen by caseId into the matching state flow of the holder,
// retrying the compare-and-set until no concurrent update got in between.
class FieldUpdateAction(
    val machine: ParkingStateMachine,
    val caseId: Int
) : Function1<StateHolder, Unit> {

    /**
     * Each branch follows the same steps: read the machine field once, then loop, reading the
     * flow's current value and attempting compareAndSet until an attempt succeeds.
     */
    override fun invoke(stateHolder: StateHolder) {
        // Codes 0 to 10 select their own field; every other code, including the 11 the machine
        // sends for leftDoorOpen, falls to the else branch, so any other code also updates
        // leftDoorOpen.
        when (caseId) {
            0 -> {
                // Read outside the loop, so every retry writes the same value even if the machine
                // field changes meanwhile.
                val newValue = machine.alarmArmed
                do {
                    // Re-read on each pass, so a compareAndSet that fails because another writer
                    // changed the flow between the read and the set is retried against the fresh
                    // value.
                    val currentValue = stateHolder.alarmArmed.value
                } while (!stateHolder.alarmArmed.compareAndSet(currentValue, newValue))
            }
            1 -> {
                val newValue = machine.doorsLocked
                do {
                    val currentValue = stateHolder.doorsLocked.value
                } while (!stateHolder.doorsLocked.compareAndSet(currentValue, newValue))
            }
            2 -> {
                val newValue = machine.rightDoorOpen
                do {
                    val currentValue = stateHolder.rightDoorOpen.value
                } while (!stateHolder.rightDoorOpen.compareAndSet(currentValue, newValue))
            }
            3 -> {
                val newValue = machine.trunkOpen
                do {
                    val currentValue = stateHolder.trunkOpen.value
                } while (!stateHolder.trunkOpen.compareAndSet(currentValue, newValue))
            }
            4 -> {
                val newValue = machine.engineRunning
                do {
                    val currentValue = stateHolder.engineRunning.value
                } while (!stateHolder.engineRunning.compareAndSet(currentValue, newValue))
            }
            5 -> {
                val newValue = machine.parkingStatus
                do {
                    val currentValue = stateHolder.parkingStatus.value
                } while (!stateHolder.parkingStatus.compareAndSet(currentValue, newValue))
            }
            6 -> {
                val newValue = machine.sunroofOpen
                do {
                    val currentValue = stateHolder.sunroofOpen.value
                } while (!stateHolder.sunroofOpen.compareAndSet(currentValue, newValue))
            }
            7 -> {
                val newValue = machine.hoodOpen
                do {
                    val currentValue = stateHolder.hoodOpen.value
                } while (!stateHolder.hoodOpen.compareAndSet(currentValue, newValue))
            }
            8 -> {
                val newValue = machine.lightsOn
                do {
                    val currentValue = stateHolder.lightsOn.value
                } while (!stateHolder.lightsOn.compareAndSet(currentValue, newValue))
            }
            9 -> {
                val newValue = machine.ignitionOn
                do {
                    val currentValue = stateHolder.ignitionOn.value
                } while (!stateHolder.ignitionOn.compareAndSet(currentValue, newValue))
            }
            10 -> {
                val newValue = machine.lockState
                do {
                    val currentValue = stateHolder.lockState.value
                } while (!stateHolder.lockState.compareAndSet(currentValue, newValue))
            }
            else -> {
                val newValue = machine.leftDoorOpen
                do {
                    val currentValue = stateHolder.leftDoorOpen.value
                } while (!stateHolder.leftDoorOpen.compareAndSet(currentValue, newValue))
            }
        }
    }
}
