package app.places2

/**
 * Plug type of a charging connector; key is the backend's name.
 */
enum class ConnectorType(val key: String) {
    Type1Ccs("TYPE1_CCS"),
    Type2Ccs("TYPE2_CCS"),
    Type1("TYPE1"),
    Type2("TYPE2"),
    Chademo("CHADEMO"),
    Other("OTHER")
}
