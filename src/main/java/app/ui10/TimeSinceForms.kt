package app.ui10

import java.time.OffsetDateTime

/** The static form of [OffsetDateTime.timeSince]: the time between [time] and now. */
fun timeSince(time: OffsetDateTime): kotlin.time.Duration = time.timeSince()
