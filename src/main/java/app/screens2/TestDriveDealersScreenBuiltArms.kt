@file:JvmName("TestDriveDealersScreen")

package app.screens2

import app.testdrive.TestDriveDealer
import app.testdrive.TestDriveDealerAddress
import app.testdrive.TestDriveDealerContact
import cz.prinenix.api.bff_test_drive.v2.TestDriveDealersResponseDto
import kotlin.math.roundToInt

// TestDriveDealersScreen.kt's function that callers the start reaches build (the file is left out of the build: its
// dealer list and detail composables stand over a view model state, a theme and detail content declared nowhere, and
// no file that the start reaches calls them): the test drive API's dealer list mapped to the app's dealers, as the
// dealer search (app.booking3 QuerySearcher, app.heating SuspendActionLambda) maps it. The original passed the rounded
// distance by the name distanceKm; TestDriveDealer names it distance.

fun TestDriveDealersResponseDto.toDealers(): ArrayList<TestDriveDealer> {
    // Maps every dealer in order, so the result has the same size as dealers and an empty response
    // gives an empty list; the ArrayList is presized to that count. A distance of 2.5 km rounds to
    // 3, and a missing distance, address or contact stays null instead of failing.
    return dealers.mapTo(ArrayList(dealers.size)) { dealer ->
        TestDriveDealer(
            code = dealer.code,
            name = dealer.name,
            distance = dealer.distanceInKm?.roundToInt(),
            address = dealer.address?.let { addr ->
                TestDriveDealerAddress(
                    street = addr.street,
                    city = addr.city,
                    zipCode = addr.zipCode
                )
            },
            contact = dealer.contact?.let { contact ->
                TestDriveDealerContact(
                    phone = contact.phone,
                    email = contact.email
                )
            }
        )
    }
}
