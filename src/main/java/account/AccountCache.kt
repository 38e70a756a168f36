package account

/** The start-up actions push their failures into the account store, which they hold as their cache. */
typealias AccountCache = app.account2.AccountStore
