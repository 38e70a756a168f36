package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's colors under the name the charging screens import: the same local as [LocalSemanticColors]. */
val LocalAppColors: ProvidableCompositionLocal<SemanticColors>
    get() = SemanticColorDefaults.style

/** The theme's typography under the name the charging screens import: the same local as [LocalTypography]. */
val LocalAppTypography: ProvidableCompositionLocal<Typography>
    get() = TypographyDefaults.style

/** The theme's colors under the name the battery gauge imports: the same local as [LocalSemanticColors]. */
val LocalTransportState: ProvidableCompositionLocal<SemanticColors>
    get() = SemanticColorDefaults.style
