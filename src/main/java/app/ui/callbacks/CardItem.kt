package app.ui.callbacks

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * A component property bound to an input param: the param (which can be reassigned) and the value used
 * when it gives none. [ValueVariable], [ColorVariable] and [FontVariable] are its kinds.
 */
abstract class CardItem {
    abstract fun getDefaultValue(): TypedValue

    abstract fun getVariable(): ZPInputParam?

    abstract fun setVariable(zpInputParam: ZPInputParam?)
}
