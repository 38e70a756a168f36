package agent2

/** The user's acceptance of the mandatory legal documents. */
class LegalConsentRequest : ConsentRequest
