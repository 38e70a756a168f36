package app.servicecta

/** A service booking call to action that only shows its label (ServiceLinkFactory's plain kinds). */
data class LabelCta(val label: String)
