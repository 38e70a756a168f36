/*
 * Saves a parking account by copying the request's name, email and address fields into a
 * ParkingAccountDemandDto and sending it through the first UserApi from the repository's user
 * loader.
 */
package parking.api

import cz.prinenix.api.bff.v1.UserApi
import app.fuel.SaveParkingAccountRequest
import cz.prinenix.api.bff.v1.ParkingAccountDemandDto
import cz.prinenix.api.bff.v1.UserAddressDto

class SaveParkingAccount (
    private val repository: ParkingRepository,
    private val account: SaveParkingAccountRequest
){
    suspend operator fun invoke(): Any? {
        val api = repository.userLoader.loadFirst<UserApi>()
        // Address fields go into a nested UserAddressDto, and every value is passed as it is, with
        // no checks or trimming here.
        val body = ParkingAccountDemandDto(
            address = UserAddressDto(
                city = account.city,
                country = account.country,
                houseNumber = account.houseNumber,
                postCode = account.postCode,
                street = account.street,
            ),
            email = account.email,
            firstName = account.firstName,
            lastName = account.lastName,
        )
        return api.saveParkingAccount(body)
    }
}
