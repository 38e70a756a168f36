package app.config

import flow.FlowDomain

/** The stored lists that BlacklistFetcher reads, each under its own name. */
enum class BlacklistRequest : FlowDomain {
    BlacklistedVersions;

    override val key: String get() = name
}
