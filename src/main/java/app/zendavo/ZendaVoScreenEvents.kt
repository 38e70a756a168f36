package app.zendavo

/** Loads the charging cards again. */
object ZendaVoRefresh : ZendaVoEvent()

/** Shows the answer of the last card request. */
object ShowCardResponse : ZendaVoEvent()
