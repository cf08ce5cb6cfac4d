package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

/**
 * Each invoke emits the same value, fixed at construction, under ZPScope.Static.
 */
class ScopedIntSetter(
    private val owner: IntStateItem,
    private val value: Int
) {

    suspend fun invoke() {
        owner.intParam.emit(inputParam(ZPScope.Static, value))
    }
}
