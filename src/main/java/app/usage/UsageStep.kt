package app.usage

/**
 * The steps of the car's first-use guide, in the order the step label (StepIndicators.stepLabelRes) maps their
 * ordinals: activate, connect, drive, enjoy, explore (usage_step_* strings).
 */
enum class UsageStep {
    Activate,
    Connect,
    Drive,
    Enjoy,
    Explore,
}
