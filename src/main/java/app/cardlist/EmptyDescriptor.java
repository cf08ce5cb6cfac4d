/*
 * Null-object ListDescriptor shared through INSTANCE: empty name and arguments, no adapter,
 * EmptyPayload as payload and a fixed LoadMoreDescriptor item.
 */
package app.cardlist;

import com.zoho.desk.platform.proto.ui.item.ZPListAdapter;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyDescriptor implements ListDescriptor {

    public static final EmptyDescriptor INSTANCE = new EmptyDescriptor();

    public EmptyDescriptor() {
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final ItemDescriptor getItem() {
        return EMPTY_BINDING;
    }

    @Override
    public final ViewTypeKey getPayload() {
        return EmptyPayload.INSTANCE;
    }

    @Override
    public final Map getArguments() {
        return MapsKt.emptyMap();
    }

    @Override
    public final ZPListAdapter getAdapter() {
        // Callers receive null here and must check before using an adapter.
        return null;
    }

    /**
     * Built once during class initialization, so getItem returns this same object on every call.
     */
    public static final LoadMoreDescriptor EMPTY_BINDING = new LoadMoreDescriptor(EmptyStateLambda.DEFAULT, null);
}
