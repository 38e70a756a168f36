package app.messages

/** The message inbox's state holder as the DI graph binds it; [app.koin.ProfileHolder] and [app.cache4.CacheStore] implement it and its users cast to them. */
interface MessagesDependencies
