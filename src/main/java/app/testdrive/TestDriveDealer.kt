package app.testdrive

/**
 * Physical dealership location for test drives.
 */
data class TestDriveDealer(
    val code: String,
    val name: String,
    val distance: Int?,
    val address: TestDriveDealerAddress?,
    val contact: TestDriveDealerContact?,
)
