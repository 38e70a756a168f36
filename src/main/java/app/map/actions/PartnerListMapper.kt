/*
 * Groups favourite places by charge mode and keeps only the modes that are supported; when the
 * boolean preference is set, a mode also needs at least one favourite to be kept.
 */
package app.map.actions

import app.action3.SuspendHandler
import app.action3.invoke
import app.flow6.DealerLookup
import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.route.importer.EitherFlagCondition
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class PartnerListMapper(private val partnerRepository : DealerLookup, private val preferences: EitherFlagCondition) : SuspendHandler<List<FavouritePlace>?,  Map<ChargeMode, List<FavouritePlace>>> {

    override suspend fun handle(favouritePlaces: List<FavouritePlace>?): Map<ChargeMode, List<FavouritePlace>> = filterPartners(favouritePlaces)

    suspend fun filterPartners(favouritePlaces: List<FavouritePlace>?):  Map<ChargeMode, List<FavouritePlace>> {
         val isOnlyTeslaSupportedChargers =  preferences() as Boolean
        val capabilities =  partnerRepository.handle(Unit)
        val sortedPartners = partnerTypes.mapNotNull {chargeType  ->
            val favouritePlacesOfType = favouritePlaces?.any { it.type == chargeType }?:false
            val isSupported = when(chargeType){
                ChargeMode.Home, ChargeMode.Public -> true
                // Partner mode depends on the service-partner capability; any mode not named here
                // counts as supported only if a favourite of that type exists.
                ChargeMode.Partner -> capabilities.hasCapability(CapabilityId.ServicePartner)
                else -> favouritePlacesOfType
            }
            // Example: with the preference true and no Home favourites, Home is dropped; with the
            // preference false, Home is kept with an empty list.
            chargeType.takeIf { isSupported && (favouritePlacesOfType || !isOnlyTeslaSupportedChargers) }

        }

        // A null input list gives each kept mode an empty list, and the modes keep the order of
        // ChargeMode.entries.
        return sortedPartners.associateWith { chargeType -> favouritePlaces?.filter {
            it.type == chargeType
        }?: emptyList()}
    }
    companion object{
        val partnerTypes = ChargeMode.entries
    }


}
