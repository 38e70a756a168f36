package account

/**
 * The channel through which the user prefers to be contacted. The user table stores the constant's
 * name, and UserDao.toContactChannel reads it back by that exact name.
 */
enum class ContactChannel {
    Letter,
    RequestedByCustomer,
    Mobile,
    Survey,
    Commercial,
    CssBlock,
    GeneralBrandBlock,
    BrandDealerBlock,
    Robinson,
    EventInvitation,
    Magazine,
    Fax,
    Sms,
    Chat,
    Email,
    Phone,
    LoyaltyProgram,
    ThirdPartyBlock,
    SocialNetwork,
    Product,
}
