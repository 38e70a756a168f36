package app.testdrive

/**
 * Kinds of label that resolveLabelString turns into text; each kind has its own string.
 */
enum class LabelKind {
    Hook,
    ChatGPT,
    ChatSpy,
    HookSpy,
    Conversation,
    ConversationChatSpy,
    ConversationHookSpy,
    ConversationSpy,
    SelectedSpy,
    SelectedSpyChatSpy,
    SelectedSpyHookSpy,
    Unresponsive
}
