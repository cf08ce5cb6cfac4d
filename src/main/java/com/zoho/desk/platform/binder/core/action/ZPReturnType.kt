package com.zoho.desk.platform.binder.core.action

import android.view.inputmethod.EditorInfo

/**
 * The keyboard return key that submitted an editor, as the IME action it stands for.
 */
public object ZPReturnType {
    public const val Done: Int = EditorInfo.IME_ACTION_DONE
}
