/*
 * Keys a view type by its input param, with data-class equality.
 */
package app.cardlist

import com.zoho.desk.platform.proto.type.ZPInputParam

data class InputTypeKey(val inputType: ZPInputParam) : ViewTypeKey() {

    override fun toString(): String = "Type(inputType=$inputType)"
}
