/*
 * One dealer's display strings paired with its source TestDriveDealer.
 */
package app.contact

import app.testdrive.TestDriveDealer

data class DealerItem(
    val code: String,
    val name: String,
    val address: String,
    val distance: String,
    val dealer: TestDriveDealer
)
