/*
 * Holds a replaceable, nullable ZPInputParam and a fixed default TypedValue, both exposed through
 * the CardItem overrides. The one-argument constructor uses a default-constructed TypedValue, and
 * equality, hashing and toString all cover exactly these two fields.
 */
package app.ui.callbacks

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam

class FontVariable(private var variable: ZPInputParam?, private val defaultValue: TypedValue) : CardItem() {
    constructor(zpInputParam: ZPInputParam?) : this(zpInputParam, TypedValue())

    override fun getDefaultValue(): TypedValue {
        return this.defaultValue
    }

    override fun getVariable(): ZPInputParam? {
        return this.variable
    }

    override fun setVariable(zpInputParam: ZPInputParam?) {
        this.variable = zpInputParam
    }

    override fun toString(): String {
        return "Font(variable=" + this.variable + ", defaultValue=" + this.defaultValue + ")"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Matching is by exact class, so a ColorVariable or ValueVariable holding the same two
        // fields is never equal to this one.
        if (obj !is FontVariable) {
            return false
        }
        return this.variable == obj.variable && this.defaultValue == obj.defaultValue
    }

    /**
     * A null variable counts as 0. Because setVariable changes this hash, calling it on an
     * instance held in a hash set or used as a map key makes the instance hard to find.
     */
    override fun hashCode(): Int {
        return (((if (this.variable == null) 0 else this.variable.hashCode()) * 31) + this.defaultValue.hashCode())
    }
}
