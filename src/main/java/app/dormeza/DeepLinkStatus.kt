package app.dormeza

/** What a deep link from the payment card service means for the card flow. */
sealed interface DeepLinkStatus {
    data object Success : DeepLinkStatus
    data object Cancel : DeepLinkStatus
    data object Error : DeepLinkStatus
}
