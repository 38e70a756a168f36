package app.koin

/**
 * The messages' body mapper under the name MessagesLoader builds it by: [KoinDefinitionLambda] (kind 0 maps the
 * notifications response, NotificationsDto, to the inbox's messages).
 */
typealias ResultMapper = KoinDefinitionLambda
