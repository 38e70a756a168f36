package app.flow10

/**
 * Built over the certificates' state holder (app.di.modules6.DefinitionLambda 14) and held by
 * CreateBackupFlowAction; the start calls no member of it.
 */
class StartupLoader(val holder: StateHolder)
