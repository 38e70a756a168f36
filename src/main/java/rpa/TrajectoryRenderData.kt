package rpa

/** The trajectory as the overlay publishes it for drawing: [TrajectoryDataUI]. */
typealias TrajectoryRenderData = TrajectoryDataUI
