package app.testdrive

/**
 * A vehicle model available for test drives.
 */
internal data class TestDriveVehicle(val code: String, val model: String, val renderUrl: String)
