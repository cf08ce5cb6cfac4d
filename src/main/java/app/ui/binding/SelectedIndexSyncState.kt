package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

class SelectedIndexSyncState(flow: FontSource, private val target: TextPropertyState) {

    private val fontOwner = flow

    // Pushes the resolved font value into the target's font state, if one resolves.
    suspend fun sync() {
        val resolvedTypedValue = fontOwner.font.currentValue()
        if (resolvedTypedValue != null) {
            // The resolved value replaces the target's input and is always given Static scope.
            target.fontSource.value = ZPInputParam(
                value_ = resolvedTypedValue,
                scope = ZPScope.Static
            )
        }
    }

}
