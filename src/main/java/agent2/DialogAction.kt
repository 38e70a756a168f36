package agent2

/**
 * The user's answer in the mandatory legal documents' dialog: accept, decline, or the error shown in
 * its place taken note of. app.dialog.ErrorHolder's listener passes it on to the consent flow.
 */
enum class DialogAction {
    Positive,
    Negative,
    ErrorUnderstood,
}
