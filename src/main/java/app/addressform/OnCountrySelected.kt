package app.addressform

/** The user picked [value] from the form's country list. */
data class OnCountrySelected(val value: Country) : FormEvent()
