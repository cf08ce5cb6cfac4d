/*
 * Flattens a ZPListPattern into plain fields: its view, the binding's method id and argument map,
 * the two swipe button lists, and the pattern's own arguments keyed by name. All work happens in
 * the constructor, which fills in defaults for missing parts.
 */
package app.cardlist;

import com.zoho.desk.platform.proto.type.ZPArgument;
import com.zoho.desk.platform.proto.ui.item.ZPItem;
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ListPatternInfo {

    public final ZPItem view;
    public final String methodId;
    public final Object argumentMap;
    public final List leftSwipeButtons;
    public final List rightSwipeButtons;
    public final LinkedHashMap argumentsByName;

    public ListPatternInfo(ZPListAdapter.ZPListPattern pattern) {
        ZPItem zpItem = pattern.getView();
        // A pattern without a view gets a fresh ZPItem, so view is never null.
        if (zpItem == null) {
            zpItem = new ZPItem();
        }
        this.view = zpItem;
        ZPListAdapter.ZPListPatternBinding binding = pattern.getBinding();
        // methodId stays null when the pattern has no binding.
        this.methodId = binding != null ? binding.getMethodId() : null;
        ZPListAdapter.ZPListPatternBinding binding2 = pattern.getBinding();
        Iterable arguments = binding2 != null ? binding2.getArguments() : null;
        Map map;
        if (arguments != null) {
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arguments, 10));
            // Sizes the map for the argument count but never below 16; for example, two arguments
            // give a computed capacity under 16, so 16 is used.
            int capacityForLoad = mapCapacity < 16 ? 16 : mapCapacity;
            map = new LinkedHashMap(capacityForLoad);
            for (Object element : arguments) {
                ZPArgument zpArgument = (ZPArgument) element;
                // LinkedHashMap keeps argument order, and a repeated argument name keeps only its
                // last param.
                map.put(zpArgument.getArgumentName(), zpArgument.getParam_());
            }
        } else {
            map = MapsKt.emptyMap();
        }
        this.argumentMap = map;
        this.leftSwipeButtons = pattern.getLeftSwipeButtons();
        this.rightSwipeButtons = pattern.getRightSwipeButtons();
        // Unlike the binding arguments, these have no null fallback, so pattern.getArguments()
        // must return a non-null iterable.
        Iterable patternArguments = pattern.getArguments();
        int mapCapacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(patternArguments, 10));
        int capacityForLoad2 = mapCapacity2 >= 16 ? mapCapacity2 : 16;
        LinkedHashMap byName = new LinkedHashMap(capacityForLoad2);
        for (Object element : patternArguments) {
            ZPArgument zpArgument2 = (ZPArgument) element;
            byName.put(zpArgument2.getArgumentName(), zpArgument2.getParam_());
        }
        this.argumentsByName = byName;
    }
}
