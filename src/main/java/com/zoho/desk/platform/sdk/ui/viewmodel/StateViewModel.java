/*
 * Android ViewModel that holds one mutable title, initially null.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {

    public String title;
}
