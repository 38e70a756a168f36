package pushmodel

/**
 * The group a push message belongs to, named by its `groupId`; messages of one group share a
 * notification channel.
 */
enum class NotificationGroup(val id: String) {
    Adhoc("adhoc"),
    Lbo("lbo"),
    Sap("sap"),
    Unknown("unknown"),
    ;

    companion object {
        fun fromId(id: String): NotificationGroup? = entries.find { it.id == id }
    }
}
