/*
 * Stateless singleton ViewTypeKey, returned by EmptyDescriptor as its payload.
 */
package app.cardlist;



public final class EmptyPayload extends ViewTypeKey {

    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
