package app.cardlist

import com.zoho.desk.platform.proto.type.ZPInputParam
import app.action.ActionFactory

data class InputTypeKey(val inputType: ZPInputParam) : ActionFactory() {

    /**
     * Printed as Type(inputType=…) instead of the data-class default.
     */
    override fun toString(): String = "Type(inputType=$inputType)"
}
