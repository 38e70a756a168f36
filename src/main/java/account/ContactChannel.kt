package account

/**
 * The channel through which the user prefers to be contacted. The user table stores the constant's
 * name, and UserDao.toContactChannel reads it back by that exact name. The constants are in the
 * order the code reads them by ordinal (alphabetical): the user table's insertion adapter
 * (solbevo.data.MultiEntityInsertionAdapter kind 9) writes ordinal 4 as "Email" and 12 as "Phone",
 * and the profile's StateReducer labels ordinal 4 as e-mail and 11 and 12 (Mobile, Phone) as phone.
 */
enum class ContactChannel {
    BrandDealerBlock,
    Chat,
    Commercial,
    CssBlock,
    Email,
    EventInvitation,
    Fax,
    GeneralBrandBlock,
    Letter,
    LoyaltyProgram,
    Magazine,
    Mobile,
    Phone,
    Product,
    RequestedByCustomer,
    Robinson,
    Sms,
    SocialNetwork,
    Survey,
    ThirdPartyBlock,
}
