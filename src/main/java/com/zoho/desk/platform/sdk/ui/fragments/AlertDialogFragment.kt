/*
 * Shows a screen's container segment as a dialog and sends the dialog's buttons, cancellation and
 * lifecycle back to a DetailViewModel. For a native segment, the view model binds five placeholder
 * items for the title, the message and three buttons, and they become a platform AlertDialog. Any
 * other segment is rendered into a new FrameLayout inside an AppCompat alert-themed Dialog. The
 * view model and the adapter data are lateinit, so resetPendingAction and observeViewModelData
 * must run before a segment is shown. The single dialog field is shown on resume, dismissed on
 * stop, and dismissed after any handled action.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapterData
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegment
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.util.FragmentProviderLambda
import com.zoho.desk.platform.sdk.util.ViewModelStoreProducer
import com.zoho.desk.platform.sdk.util.PlatformUtils.createViewModel
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.provider.AppDataHolder

import java.util.ArrayList

class AlertDialogFragment : BaseScreenFragment(), DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    companion object {
        /**
         * Record id, the string "0", under which the native dialog's placeholder items are bound;
         * no record data goes with it.
         */
        const val NO_VALUE = 0
    }

    /**
     * Assigned only in resetPendingAction; clicks, cancellation and binding all read it, so using
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DetailViewModel
    /**
     * Searched before containerLayout when items are updated or a component is focused; while it
     * is null, containerLayout is used.
     */
    var viewGroup: ViewGroup? = null
    /**
     * First set to the inflated R.id.container, then replaced by the FrameLayout that
     * createDialogLayout builds, so later lookups search the dialog's content.
     */
    lateinit var containerLayout: FrameLayout
    /**
     * The one dialog this fragment manages; showDialog shows this field, not its argument, so the
     * field must be set first.
     */
    var dialog: Dialog? = null
    /**
     * Built in observeViewModelData and read by createDialogLayout, so a non-native segment shown
     * before observation starts fails on access.
     */
    internal lateinit var detailAdapterData: DetailAdapterData

    /**
     * Drops the pending action, restyles the current container, creates a DetailViewModel scoped
     * to this fragment's store, and gets or creates its binder from the AppDataHolder cache using
     * this fragment's uid, screen and arguments.
     */
    override fun resetPendingAction() {
        pendingAction = null
        containerSegment?.let { segment ->
            containerLayout.applySegmentStyle(segment, componentListener)
        }
        viewModel = createViewModel(
            DetailViewModel::class,
            ViewModelStoreProducer(FragmentProviderLambda(this)),
            ViewModelFactoryLambda
        ) as DetailViewModel
        // FragmentResultHandler forwards results to viewModel2, so this assignment is what lets
        // fragment results reach this view model.
        viewModel2 = viewModel
        viewModel.getOrCreateBinder(
            (providerHolder.value as AppDataHolder).binderCache,
            fragmentUid.value,
            zpScreen,
            screenArguments
        )
    }

    override fun handleAction(
        action: ZPlatformUIProto.ZPAction,
        data: ZPlatformPatternData?
    ) {
        super.handleAction(action, data)
        // Any action closes the dialog after the base class has handled it; dismissing does not
        // fire onCancel, so no cancellation is reported.
        dialog?.dismiss()
    }

    override fun observeViewModelData() {
        super.observeViewModelData()
        detailAdapterData = DetailAdapterData(
            ItemsBindLambda(this),
            ContainerSetterLambda(this),
            componentListener
        )
        // Refresh triggers are observed for the view's lifetime, while data events and errors are
        // subscribed through disposable.
        viewModel.refreshTrigger.observeNonNull(viewLifecycleOwner, InitialLoaderCallback(this))
        viewModel.dataEvents.subscribeNonNull(disposable, ViewDataDispatcher(this))
        viewModel.dataErrors.subscribeNonNull(disposable, ResultHandler(this))
    }

    /**
     * Maps each bound item to one dialog part by its key and uses its data as the text; items with
     * other keys are skipped, and a repeated key replaces the earlier value. Example: TITLE
     * "Delete?" and POSITIVE_BUTTON "OK" give a titled dialog with one button.
     */
    fun createAlertDialog(buttonList: ArrayList<ZPlatformViewData>): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        buttonList.forEach { viewdata ->
            when (viewdata.key) {
                ZPlatformAlertDialog.TITLE.key -> {
                    dialogBuilder.setTitle(viewdata.dataValue?.data)
                }

                ZPlatformAlertDialog.MESSAGE.key -> {
                    dialogBuilder.setMessage(viewdata.dataValue?.data)
                }

                ZPlatformAlertDialog.POSITIVE_BUTTON.key -> {
                    dialogBuilder.setPositiveButton(
                        viewdata.dataValue?.data,
                        onAlertButtonClicked(viewdata)
                    )
                }

                ZPlatformAlertDialog.NEUTRAL_BUTTON.key -> {
                    // The neutral listener makes the same doPerform call as onAlertButtonClicked.
                    dialogBuilder.setNeutralButton(
                        viewdata.dataValue?.data,
                        onDialogButtonClicked(viewdata)
                    )
                }

                ZPlatformAlertDialog.NEGATIVE_BUTTON.key -> {
                    dialogBuilder.setNegativeButton(
                        viewdata.dataValue?.data,
                        onAlertButtonClicked(viewdata)
                    )
                }
            }
        }
        return dialogBuilder.create()
    }

    /**
     * Looks up the component by id in viewGroup or containerLayout and calls
     * requestFocusAndSelectAll on it; nothing happens when no view matches.
     */
    override fun loadScreen(componentId: String) {
        findViewInParents(componentId, viewGroup, containerLayout)
            ?.let { it.requestFocusAndSelectAll() }
    }

    override fun showSegment(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType
    ) {
        // Only the container segment is handled; every other segment type is ignored.
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // Native segments are shown as a platform AlertDialog, others as a custom layout
                if (containerSegment?.configuration?.isNative == true) {
                    // The view model fills these five empty placeholders; if bindItems returns
                    // null, no dialog is built or shown.
                    arrayListOf(
                        ZPlatformViewData(ZPlatformAlertDialog.TITLE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.MESSAGE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.POSITIVE_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEUTRAL_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEGATIVE_BUTTON.key)
                    ).let { viewList ->
                        viewModel.bindItems(
                            ZPlatformContentPatternData(NO_VALUE.toString(), null),
                            viewList
                        )
                    }?.let {
                        // Stored before showDialog, because that method shows the field rather
                        // than its argument.
                        dialog = createAlertDialog(it)
                        dialog?.let { alertDialog -> showDialog(alertDialog, null) }
                    }
                } else {
                    createDialogLayout(
                        ZPlatformContentPatternData(segmentType.name)
                    )
                }
            }

            else -> Unit
        }
    }

    override fun showSegmentWithItems(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        items: List<ZPlatformViewData>
    ) {
        // Only the container segment gets a view container; for any other type every item is
        // skipped.
        val viewContainer = when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                viewGroup ?: containerLayout
            }

            else -> {
                null
            }
        }
        items.forEach { t ->
            viewContainer?.let {
                // Each item's key is passed to findViewByTag; when the found view's tag is a
                // ZPlatformUILiveData, its postValue, if set, receives the whole item.
                it.findViewByTag(t.key)
            }?.let { view ->
                (view.tag as? ZPlatformUILiveData)?.postValue?.invoke(t)
            }
        }
    }

    fun createDialogLayout(rUId: ZPlatformContentPatternData) {
        // A new layout is made on every call, so the inflated one, or the one from an earlier
        // dialog, is no longer searched.
        containerLayout = FrameLayout(requireContext())
        containerLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Without a container segment, the dialog shows an empty layout.
        containerSegment?.let { segment ->
            containerLayout.applySegmentStyle(segment, componentListener)
            containerLayout.renderSegment(segment, rUId, detailAdapterData, false)
        }
        // As on the native path, the field is set before showDialog shows it.
        dialog = Dialog(requireContext(), androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
        showDialog(dialog!!, containerLayout)
    }

    /**
     * The dialog and button index are ignored; the click performs the item's key with that key and
     * the bound text as data. Example: POSITIVE_BUTTON labelled "OK" performs POSITIVE_BUTTON with
     * data "OK".
     */
    private fun onAlertButtonClicked(item: ZPlatformViewData) =
        DialogInterface.OnClickListener { di, i ->
            viewModel.doPerform(
                item.key,
                ZPlatformContentPatternData(item.key, item.dataValue?.data)
            )
        }

    private fun onDialogButtonClicked(item: ZPlatformViewData) =
        DialogInterface.OnClickListener { di, i ->
            viewModel.doPerform(
                item.key,
                ZPlatformContentPatternData(item.key, item.dataValue?.data)
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val containerView = inflater.inflate(R.layout.zplatform_fragment_dialog, container, false)
        // The root's id comes from the hashCode of the screen's rUid.
        containerView.id = zpScreen.rUid.hashCode()
        containerLayout = containerView.findViewById(R.id.container)
        errorLayout = containerView.findViewById(R.id.error_wrapper)
        return containerView
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) = Unit

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) = Unit

    fun showDialog(dialog: Dialog, layoutView: View?) {
        // Non-native segments draw their own background
        if (containerSegment?.configuration?.takeIf { config -> !(config.isNative) } != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable())
        }
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)
        // When interactive dismissal is disabled, the back key and outside touches no longer
        // trigger onCancel.
        dialog.setCancelable(!zpScreen.configuration.isInteractiveDismissDisabled)
        layoutView?.let {
            dialog.setContentView(it)
        }
        hideErrorState()
        setLoading(false)
        // Shows the field, not the dialog parameter; both callers assign the field first.
        this.dialog?.show()
    }

    /**
     * Reports cancellation to the view model as DIALOG_CANCELLED with no data; dismissals from
     * onStop or from a handled action do not come here.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.cancel()
        viewModel.doPerform(ZPlatformAlertDialog.DIALOG_CANCELLED.key, null)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A dismissed dialog stays in the field, so a dialog hidden by onStop, or one already
        // dismissed, is shown again.
        dialog?.show()
    }

    override fun onStop() {
        // Dismissing before super.onStop hides the dialog while the fragment is stopped and leaves
        // the field set.
        dialog?.dismiss()
        super.onStop()
    }
}
