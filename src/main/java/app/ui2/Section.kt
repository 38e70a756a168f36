package app.ui2

/** A section (tab) of the loyalty programme screen: overview, challenges, rewards. */
typealias Section = rewards.TabType
