package app.booking3

/** The test-drive request draft that the booking3 form steps read and update; [app.services2.TripStore] holds it, and its users cast to that. */
interface ObstacleArea
