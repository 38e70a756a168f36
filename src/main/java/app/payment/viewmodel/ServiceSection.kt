package app.payment.viewmodel

/**
 * One section with a title and its rows.
 */
data class ServiceSection(
    val title: String,
    val rows: List<ServiceRow>,
) {
    /**
     * Prints a "Section" prefix; the rows are printed through ServiceRow's own toString.
     */
    override fun toString(): String = "Section(title=$title, rows=$rows)"
}
