/*
 * Holds one stored user row, with equality, hashing and printing defined over all eighteen
 * properties. UserQueryCallable builds instances from cursor rows and UserDao.upsert writes them
 * back. Equals and hashCode must keep listing the same properties, or equal users could hash
 * apart.
 */
package app.data.pipeline

import account.ContactChannel
import java.time.LocalDate

/**
 * Only id, userId and email are non-null; every other property may be null. The cursor mapping
 * reads those nullable properties with an isNull check for that reason.
 */
class UserEntity(
    val id: Int,
    val userId: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val countryCode: String?,
    val preferredLanguageCode: String?,
    val dateOfBirth: LocalDate?,
    val phone: String?,
    val preferredContactChannel: ContactChannel?,
    val profilePictureUrl: String?,
    val billingAddressCountry: String?,
    val billingAddressCity: String?,
    val billingAddressStreet: String?,
    val billingAddressHouseNumber: String?,
    val billingAddressZipCode: String?,
    val capabilityIds: String?
) {
    /**
     * Two users are equal only when all eighteen properties match under ==, so two snapshots that
     * differ only in profilePictureUrl count as different. The first mismatch returns false
     * without checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only UserEntity instances. The smart cast then
        // lets p1 read the other user's properties.
        if (other !is UserEntity) return false
        val p1 = other
        if (this.id != p1.id) return false
        if (this.userId != p1.userId) return false
        if (this.email != p1.email) return false
        if (this.firstName != p1.firstName) return false
        if (this.lastName != p1.lastName) return false
        if (this.nickname != p1.nickname) return false
        if (this.countryCode != p1.countryCode) return false
        if (this.preferredLanguageCode != p1.preferredLanguageCode) return false
        if (this.dateOfBirth != p1.dateOfBirth) return false
        if (this.phone != p1.phone) return false
        if (this.preferredContactChannel != p1.preferredContactChannel) return false
        if (this.profilePictureUrl != p1.profilePictureUrl) return false
        if (this.billingAddressCountry != p1.billingAddressCountry) return false
        if (this.billingAddressCity != p1.billingAddressCity) return false
        if (this.billingAddressStreet != p1.billingAddressStreet) return false
        if (this.billingAddressHouseNumber != p1.billingAddressHouseNumber) return false
        if (this.billingAddressZipCode != p1.billingAddressZipCode) return false
        if (this.capabilityIds != p1.capabilityIds) return false
        return true
    }

    /**
     * Prints every property in declaration order, and StringBuilder.append writes a null property
     * as the text null. For example, a user with no first name prints "firstName=null" between the
     * email and lastName parts.
     */
    override fun toString(): String {
        return buildString {
            append("UserEntity(id=").append(this@UserEntity.id).append(", userId=").append(this@UserEntity.userId)
                .append(", email=").append(email).append(", firstName=").append(this@UserEntity.firstName)
                .append(", lastName=").append(lastName).append(", nickname=").append(this@UserEntity.nickname)
                .append(", countryCode=").append(this@UserEntity.countryCode).append(", preferredLanguageCode=").append(this@UserEntity.preferredLanguageCode)
                .append(", dateOfBirth=").append(this@UserEntity.dateOfBirth).append(", phone=").append(this@UserEntity.phone)
                .append(", preferredContactChannel=").append(this@UserEntity.preferredContactChannel).append(", profilePictureUrl=").append(this@UserEntity.profilePictureUrl)
                .append(", billingAddressCountry=").append(this@UserEntity.billingAddressCountry).append(", billingAddressCity=").append(this@UserEntity.billingAddressCity)
                .append(", billingAddressStreet=").append(this@UserEntity.billingAddressStreet).append(", billingAddressHouseNumber=").append(this@UserEntity.billingAddressHouseNumber)
                .append(", billingAddressZipCode=").append(this@UserEntity.billingAddressZipCode).append(", capabilityIds=").append(this@UserEntity.capabilityIds)
                .append(")")
        }
    }

    /**
     * Folds each property into the running value with the usual multiply-by-31 step, and a null
     * property adds 0. Int arithmetic wraps on overflow, so the result can be negative, which
     * hash-based collections accept.
     */
    override fun hashCode(): Int {
        // For an Int, hashCode is the value itself. So id 7 starts the fold at 7, and the next
        // step gives 7 * 31 + userId.hashCode() = 217 + userId.hashCode().
        var result: Int = id.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + (firstName?.hashCode() ?: 0)
        result = result * 31 + (lastName?.hashCode() ?: 0)
        result = result * 31 + (nickname?.hashCode() ?: 0)
        result = result * 31 + (countryCode?.hashCode() ?: 0)
        result = result * 31 + (preferredLanguageCode?.hashCode() ?: 0)
        result = result * 31 + (dateOfBirth?.hashCode() ?: 0)
        result = result * 31 + (phone?.hashCode() ?: 0)
        result = result * 31 + (preferredContactChannel?.hashCode() ?: 0)
        result = result * 31 + (profilePictureUrl?.hashCode() ?: 0)
        result = result * 31 + (billingAddressCountry?.hashCode() ?: 0)
        result = result * 31 + (billingAddressCity?.hashCode() ?: 0)
        result = result * 31 + (billingAddressStreet?.hashCode() ?: 0)
        result = result * 31 + (billingAddressHouseNumber?.hashCode() ?: 0)
        result = result * 31 + (billingAddressZipCode?.hashCode() ?: 0)
        result = result * 31 + (capabilityIds?.hashCode() ?: 0)
        return result
    }
}
