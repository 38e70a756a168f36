package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

/**
 * Optional request body for loyalty member enrollment. Omit the body or send an empty object for plain enrollment.
 */


data class MemberEnrollmentRequestDto (
    @Json(name = "enrollmentReferralCode")
    val enrollmentReferralCode: String? = null,
)
