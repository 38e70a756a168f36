package contact

/** The channel through which the user prefers to be contacted (the user profile's account.ContactChannel). */
typealias ContactChannel = account.ContactChannel
