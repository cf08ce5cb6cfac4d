package app.cardlist;

import actions.ActionFactory;

/**
 * A stateless payload shared through INSTANCE; EmptyDescriptor returns this instance.
 */
public final class EmptyPayload extends ActionFactory {

    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
