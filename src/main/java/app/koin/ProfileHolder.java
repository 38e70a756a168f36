/*
 * Mutable MessagesDependencies holder with a Message and a raw List, both null until assigned.
 */
package app.koin;

import app.exception.Message;
import app.messages.MessagesDependencies;

import java.util.List;

public final class ProfileHolder implements MessagesDependencies {

    public Message info;
    public List items;
}
