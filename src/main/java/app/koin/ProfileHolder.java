package app.koin;

import app.exception.Message2;
import app.messages.MessagesDependencies;

import java.util.List;

/**
 * Carries a message and an untyped item list for the messages module.
 */
public final class ProfileHolder implements MessagesDependencies {

    public Message2 info;
    public List items;
}
