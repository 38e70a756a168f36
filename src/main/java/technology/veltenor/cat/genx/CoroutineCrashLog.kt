/*
 * Supplies a fixed log text for a crashed vehicle manager coroutine.
 */
package technology.veltenor.cat.genx

private object CoroutineCrashLog : (() -> String) {
    override fun invoke() = "VehicleManager: Coroutine crashed"
}
