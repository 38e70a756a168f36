package app.flow8

/**
 * A POI detail notifier over the navigator (the map module's definition kind 7); no caller resolves
 * it or calls a member of it.
 */
class DetailNotifier(val detailSink: DetailSink)
