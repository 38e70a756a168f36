package app.ui10

import app.account.CampaignItem
import app.account.ItemStatus

// How the challenge card (ChallengeComposables) reads a loyalty challenge.

/** A highlighted challenge takes the highlight colour. */
val CampaignItem.isHighlighted: Boolean
    get() = highlighted

/** The badge of a highlighted challenge takes the accent colours. */
val CampaignItem.isBadgeAccent: Boolean
    get() = highlighted

/** A challenge not yet open to the member is shown in the secondary colours. */
val CampaignItem.isMuted: Boolean
    get() = isInactive

/** The badge names the vehicle that the challenge is tied to, if any. */
val CampaignItem.badgeText: String?
    get() = vehicleName

/** An accomplished challenge offers its rewards. */
val CampaignItem.showPrimaryAction: Boolean
    get() = status == ItemStatus.Accomplished

/** A challenge in progress offers its details. */
val CampaignItem.showSecondaryAction: Boolean
    get() = status == ItemStatus.InProgress
