package app.data.flow

/** What the blacklist fetcher reads its stored lists from: the JSON value reader. */
typealias MessagesDependencies = JsonValueReader
