package blacklist

import flow.FlowDomain

/** The stored version settings that MinVersionChecker reads, each under its own name. */
enum class VersionKey : FlowDomain {
    LastSupportedVersion;

    override val key: String get() = name
}
