package app.util.listener

/**
 * The user UI model (ContentHelpers.toUiModel) by its field names: the nine-value constructor of [ListenerSet] in its
 * order (user id, send-invitation flag, consent flag, display name, nickname, status label, email, phone, profile
 * picture url), which AuthScreenKtBuiltArms reads back field by field. [userId] is a CharSequence only so that this
 * factory's signature differs from the constructor's (a String works as before).
 */
fun ListenerSet(
    userId: CharSequence,
    showSendInvitation: Boolean,
    isConsentGranted: Boolean,
    displayName: String?,
    nickname: String?,
    statusLabel: String?,
    email: String?,
    phone: String?,
    profilePictureUrl: String?,
): ListenerSet = ListenerSet(
    id = userId.toString(),
    eventMask = showSendInvitation,
    swapMasks = isConsentGranted,
    label = displayName,
    num = nickname,
    alpha = statusLabel,
    beta = email,
    gamma = phone,
    delta = profilePictureUrl,
)
