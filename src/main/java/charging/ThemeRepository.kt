package charging

import app.flow10.CombinedLoader

/**
 * The repository that the charging view models (ChargingViewModel4, InboxViewModel) get from Koin; DefinitionFactory's
 * entry 25 builds it over the combined loader alone, which it holds for them.
 */
class ThemeRepository(val loader: CombinedLoader)
