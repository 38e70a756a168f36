package app.parsing

import project.model.License
import project.model.ProjectInfo

/**
 * What the open-source notices' metadata holds once parsed: its libraries and licences. [kind] and [cached] are the
 * values its one builder (app.di7.DefinitionProvider) passes (4 and false); no reader reads them.
 */
class EntriesInfo(
    val kind: Int,
    val libraries: List<ProjectInfo>,
    val licenses: List<License>,
    val cached: Boolean,
)
