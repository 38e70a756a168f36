package app.ratetypeselection

/** The kinds of electricity rate that the user can pick for charging at home. */
enum class RateType {
    Fixed,
    MultipleFixed,
    Dynamic,
}
