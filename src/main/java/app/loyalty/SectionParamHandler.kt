package app.loyalty

/**
 * Section parameters of the rewards screens.
 */
class SectionParamHandler(val fetcher: Collector)
