/*
 * Shared HttpDelegate for a body with no content: its length is reported as 0, and it prints as
 * EmptyContent.
 */
package content;

import net.velsania.HttpDelegate;

public final class EmptyContent extends HttpDelegate {

    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getLength() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
