/*
 * Single-method target that is handed a ZPInputParam to bind.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.type.ZPInputParam;

public interface InputParamSink {
    void setInputParam(ZPInputParam param);
}
