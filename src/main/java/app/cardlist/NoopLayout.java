/*
 * Stateless singleton LayoutType with no members of its own.
 */
package app.cardlist;

public final class NoopLayout implements LayoutType {

    public static final NoopLayout INSTANCE = new NoopLayout();
}
