package agent2

/** A consent decision the app sends to the consents backend. */
interface ConsentRequest
