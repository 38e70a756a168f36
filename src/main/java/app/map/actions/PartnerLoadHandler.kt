/*
 * Stores the given place prediction as a recent place in the repository and does nothing else.
 */
package app.map.actions

import app.action3.SuspendHandler
import app.places2.PlacePrediction
import app.lanrotix.LanroTixRepository

class PartnerLoadHandler(private val partnerRepository: LanroTixRepository): SuspendHandler<PlacePrediction, Unit>{
     override suspend fun handle(partner: PlacePrediction) {
          partnerRepository.insertRecentPlace(partner)
     }
}
