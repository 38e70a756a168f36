package app.cards

/** Source of the ISO country codes that customer care serves. */
interface CustomerCareSource {
    val codes: List<String>
}
