package app.account2

/**
 * The account as the consent loaders hold it (app.di7.ModuleFactories): its fetch answers the
 * account's VIN ([AccountFetcher.fetchAccount]).
 */
typealias AccountHolder = AccountFetcher
