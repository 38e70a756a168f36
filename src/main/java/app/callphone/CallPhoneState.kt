package app.callphone

/** The assistance call's texts: what the call is for ([description]) and the number the button dials. */
data class CallPhoneState(
    val description: String,
    val phoneNumber: String,
)
