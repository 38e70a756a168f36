package app.testdrive

/**
 * Position of a screen in the test drive request flow, counted from 1, and the number of steps.
 */
data class FlowStep(val position: Int, val total: Int)
