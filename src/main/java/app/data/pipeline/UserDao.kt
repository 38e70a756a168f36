package app.data.pipeline

import solbevo.data.MultiEntityInsertionAdapter
import belrozo.DeleteQuery
import account.ContactChannel
import androidx.room.RoomDatabase
import converters.DateConverter

class UserDao(
    val database: RoomDatabase
) {
    val dateConverter = DateConverter()
    val insertionAdapter = MultiEntityInsertionAdapter(database, this, 9)
    val updateAdapter = DeleteQuery(database, 5)

    companion object {
        // The match is exact and case-sensitive; "email" or " Email" falls to the else branch and
        // throws IllegalArgumentException, so stored strings must match these names exactly.
        fun toContactChannel(userDao: UserDao, value: String): ContactChannel {
            // Any new ContactChannel needs its own branch here, or rows that hold it can no longer
            // be read back.
            when (value) {
                "Letter" -> return ContactChannel.Letter
                "RequestedByCustomer" -> return ContactChannel.RequestedByCustomer
                "Mobile" -> return ContactChannel.Mobile
                "Survey" -> return ContactChannel.Survey
                "Commercial" -> return ContactChannel.Commercial
                "CssBlock" -> return ContactChannel.CssBlock
                "GeneralBrandBlock" -> return ContactChannel.GeneralBrandBlock
                "BrandDealerBlock" -> return ContactChannel.BrandDealerBlock
                "Robinson" -> return ContactChannel.Robinson
                "EventInvitation" -> return ContactChannel.EventInvitation
                "Magazine" -> return ContactChannel.Magazine
                "Fax" -> return ContactChannel.Fax
                "Sms" -> return ContactChannel.Sms
                "Chat" -> return ContactChannel.Chat
                "Email" -> return ContactChannel.Email
                "Phone" -> return ContactChannel.Phone
                "LoyaltyProgram" -> return ContactChannel.LoyaltyProgram
                "ThirdPartyBlock" -> return ContactChannel.ThirdPartyBlock
                "SocialNetwork" -> return ContactChannel.SocialNetwork
                "Product" -> return ContactChannel.Product
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
