package app.flow10

/**
 * The state holder that BoundsProvider exposes and ForwardInputAction writes into: one state flow
 * and its read-only view (app.charging8.StateFlowHolder).
 */
interface ParkingScenario
