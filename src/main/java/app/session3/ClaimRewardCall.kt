/*
 * Sends one member's reward claim to the loyalty program API by translating the domain
 * ClaimRewardRequest into the API request DTO. Each invoke obtains an API client from
 * service.credentials and suspends until claimReward returns. The customer's contact channel is
 * resolved before the DTO is built.
 */
package app.session3

import app.booking.model.ServiceContact
import cz.prinenix.api.bff_loyalty_program.v2.ClaimRewardRequestDto
import cz.prinenix.api.bff_loyalty_program.v2.CommunicationChannelDto
import cz.prinenix.api.bff_loyalty_program.v2.CustomerInformationDto
import rewards.ClaimRewardRequest

internal class ClaimRewardCall(
    private val service: SessionConfig,
    private val memberId: String,
    private val claimDetails: ClaimRewardRequest,
) {
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().claimReward(
            memberId,
            ClaimRewardRequestDto(
                rewardId = claimDetails.rewardId,
                dealerId = claimDetails.dealerId,
                preferredPickUpDate = claimDetails.preferredPickupDate,
                customerInformation = CustomerInformationDto(
                    firstName = claimDetails.customer.firstName,
                    lastName = claimDetails.customer.lastName,
                    communicationChannel = run {
                        val preferred = claimDetails.customer.contactChannel
                        // A phone preference with an empty phone number falls back to email, so a
                        // PHONE channel is only sent with a non-empty number. For example,
                        // contactChannel Phone with phone "" sends type EMAIL with the customer's
                        // email.
                        val channel =
                            if (preferred == ServiceContact.Phone && claimDetails.customer.phone.isEmpty()) {
                                ServiceContact.Email
                            } else {
                                preferred
                            }
                        CommunicationChannelDto(
                            type = when (channel) {
                                ServiceContact.Email -> "EMAIL"
                                ServiceContact.Phone -> "PHONE"
                            },
                            value = when (channel) {
                                ServiceContact.Email -> claimDetails.customer.email
                                ServiceContact.Phone -> claimDetails.customer.phone
                            },
                        )
                    },
                ),
                additionalNotes = claimDetails.additionalNotes,
            ),
        )
}
