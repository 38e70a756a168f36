package scenario

/**
 * The park-assist screen's phase: choosing the scenario, then driving it (OverlayViewModel holds
 * it; the drive composables pick their top bar and hints by it).
 */
enum class ScenarioType {
    SELECT,
    DRIVE;

    companion object {
        /** The selection phase under the name the Java screens use. */
        @JvmField
        val SCENARIO_SELECTION: ScenarioType = SELECT
    }
}
