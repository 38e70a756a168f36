package app.consent

/** Which of the user's consents a consent fetch or decision is for (the consent service's id). */
data class ConsentRequest(val userId: String)
