/*
 * Declares a callback taking one string, plus a static IndexedLambda constant shared by every
 * implementer.
 */
package callbacks;

import common.IndexedLambda;

public interface TextCallback {
    public static final IndexedLambda cache = new IndexedLambda(15);

    void onText(String code);
}
