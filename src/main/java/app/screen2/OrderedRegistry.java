/*
 * Holds a raw LinkedHashMap, so iteration over its entries follows the order in which keys were
 * first inserted.
 */
package app.screen2;

import java.util.LinkedHashMap;

public final class OrderedRegistry {

   public final LinkedHashMap entries = new LinkedHashMap();
}
