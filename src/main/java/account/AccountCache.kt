package account

import app.account2.AccountStore

/**
 * The start-up actions push their failures into the account store, which they hold as their cache
 * (a class, so that the Java start-up actions can name it).
 */
class AccountCache : AccountStore()
