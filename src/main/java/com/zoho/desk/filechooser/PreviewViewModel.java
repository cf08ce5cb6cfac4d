package com.zoho.desk.filechooser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Outlives configuration changes, so the pending-load flag and result survive rotation.
 */
public final class PreviewViewModel extends ViewModel {
    public boolean hasPendingLoad;
    public final MutableLiveData resultLiveData=new MutableLiveData();
}
