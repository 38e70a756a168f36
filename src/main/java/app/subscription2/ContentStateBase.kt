package app.subscription2

/** Common type of the subscription overview's content states ([ContentState.Idle], [ContentState.Loading], [ContentState.Failed]). */
abstract class ContentStateBase
