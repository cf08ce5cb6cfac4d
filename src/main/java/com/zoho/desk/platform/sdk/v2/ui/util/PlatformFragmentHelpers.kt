package com.zoho.desk.platform.sdk.v2.ui.util

import android.content.Context
import androidx.core.app.ActivityCompat
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.sdk.ui.util.requestFocusVisible
import com.zoho.desk.platform.sdk.util.ListEventBase
import com.zoho.desk.platform.sdk.util.PermissionCheck
import com.zoho.desk.platform.sdk.util.PermissionRequest
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.setFragmentResultListener
import java.util.UUID

/**
 * Registers a fragment result listener on [fragment] for [requestKey].
 *
 * [requestKey] is first added to the view model's subscriptions if it is not there yet.
 *
 * **Embedded**: a suffixed key is registered as well; the parent fragments re-post results
 * for it to their child fragment manager (see [forwardResultToParent]) and [fragment]
 * handles it with [ResultForwarder].
 *
 * In every case, results for [requestKey] itself are passed to [deliverResult].
 *
 * @param fragment the [PlatformScreenFragment] that owns the result listener
 * @param requestKey the unique identifier for the fragment result being registered
 */
fun registerFragmentResult(
    fragment: PlatformScreenFragment,
    requestKey: String
) {
    val viewModel = fragment.viewModel
    // The check keeps repeated registrations for one key from adding it to subscriptions twice.
    if (!viewModel.subscriptions.contains(requestKey)) {
        viewModel.subscriptions.add(requestKey)
    }
    if (fragment.isChildFragment.value) {
        // This shadowing name holds the suffixed key only inside this block; the last registration
        // below uses the plain key.
        val requestKey = "${requestKey}_Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY_SUFFIX"
        (fragment.parentFragment as? PlatformScreenFragment)?.let { parentFragment ->
            parentFragment.setFragmentResultListener(requestKey) { key, result ->
                parentFragment.childFragmentManager.setFragmentResult(key, result)
            }
            // Continues from the parent so every embedded ancestor is covered, not only the direct
            // one.
            forwardResultToParent(parentFragment, requestKey)
        }
        // The suffixed key goes to ResultForwarder, never to deliverResult.
        fragment.setFragmentResultListener(requestKey, ResultForwarder(fragment))
    }
    // Runs for embedded and non-embedded screens alike.
    fragment.setFragmentResultListener(requestKey) { key, result ->
        deliverResult(fragment, key, result)
    }
}

/**
 * When [fragment] is embedded, lets its parent fragment listen for [requestKey] and re-post
 * each result to the parent's child fragment manager.
 *
 * Recursively calls [forwardResultToParent] on the parent to ensure multi-hop
 * result forwarding (e.g., embedded child-of-child scenarios).
 *
 * @param fragment the [PlatformScreenFragment] to begin forwarding from
 * @param requestKey the unique identifier for the fragment result being forwarded
 */
private fun forwardResultToParent(fragment: PlatformScreenFragment, requestKey: String) {
    // Recursion stops at the first ancestor that is not embedded or whose parent is not a
    // PlatformScreenFragment.
    if (fragment.isChildFragment.value == true) {
        (fragment.parentFragment as? PlatformScreenFragment)?.let { parentFragment ->
            parentFragment.setFragmentResultListener(requestKey) { key, result ->
                parentFragment.childFragmentManager.setFragmentResult(key, result)
            }
            forwardResultToParent(parentFragment, requestKey)
        }
    }
}

/**
 * Delivers a fragment result to the [ScreenViewModel.screen] with the [requestKey] and [result] bundle.
 *
 * @param fragment the [PlatformScreenFragment] from which to deliver the result
 * @param requestKey the unique identifier of the fragment result
 * @param result the [Bundle] containing the result data
 */
fun deliverResult(
    fragment: PlatformScreenFragment,
    requestKey: String,
    result: Bundle?
) {
    // With a null screen the result is dropped without notice.
    fragment.viewModel.screen?.onResultData(requestKey, result)
}

/**
 * Resolves the device [Vibrator].
 *
 * On API 31+, obtains the [VibratorManager] from system services and selects a
 * specific vibrator by [vibratorId], or falls back to the default. On older APIs,
 * resolves [Context.VIBRATOR_SERVICE] from system services as a legacy [Vibrator].
 *
 * @param vibratorId optional vibrator identifier; uses default when null
 * @return the resolved [Vibrator] instance
 */
fun Fragment.getVibrator(vibratorId: Int?): Vibrator {
    val context = requireContext()
    // VibratorManager exists only from API 31 (S); older devices use the single legacy vibrator
    // service.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        // A null vibratorId selects the default vibrator; any other id goes to getVibrator as
        // given.
        vibratorId?.let { id ->
            vibratorManager.getVibrator(id)
        } ?: vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}

/**
 * Handles a [ListEventBase] permission event from the UI layer.
 *
 * **[PermissionCheck]** — checks the current grant status of each requested permission,
 * evaluates whether a rationale should be shown for it, and delivers the results back
 * via [PermissionCheck.permissionsResult].
 *
 * **[PermissionRequest]** — registers an activity result launcher and launches the
 * system permission request; see [requestMultiplePermissions].
 *
 * @param fragment the [PlatformScreenFragment] the permissions are checked or requested for
 * @param appPermission the permission event — either a [PermissionCheck] (status query) or
 *        a [PermissionRequest] (runtime request)
 */
internal fun requestAppPermissions(
    fragment: PlatformScreenFragment,
    appPermission: ListEventBase
) {
    when (appPermission) {
        is PermissionCheck -> {
            // One result per requested permission, in the same order, duplicates included.
            appPermission.permissionsResult(
                appPermission.permissions.map { permission ->
                    ZPlatformPermissionResult(
                        permission,
                        fragment.requireContext().checkCallingOrSelfPermission(
                            permission
                        ) == PackageManager.PERMISSION_GRANTED,
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            permission
                        )
                    )
                }
            )
        }
        is PermissionRequest -> {
            requestMultiplePermissions(fragment, appPermission)
        }
    }
}

// Launches the permission request and reports grant status and rationale for each answered permission.
private fun requestMultiplePermissions(
    fragment: PlatformScreenFragment,
    appPermission: PermissionRequest
) {
    // The reported list follows the returned map, so its size and order can differ from
    // appPermission.permissions.
    val activity = fragment.requireActivity()
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activity.activityResultRegistry.register(
        "z_platform_permission_request_${UUID.randomUUID()}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        launcher.unregister()
        appPermission.permissionsResult(
            permissions.map {
                // Grant status comes from the returned map value, not from a fresh permission
                // check.
                ZPlatformPermissionResult(
                    it.key,
                    it.value,
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        it.key
                    )
                )
            }
        )
    }
    launcher.launch(appPermission.permissions)
}

/**
 * Re-runs [fragment] through its parent fragment manager.
 *
 * Saves the current instance state to [ScreenViewModel.savedInstanceState] first.
 * On API 24+, this takes two transactions that are executed right away; on older
 * APIs, a single transaction.
 *
 * @param fragment the [PlatformScreenFragment] to recreate
 */
internal fun recreateFragment(fragment: PlatformScreenFragment) {
    val fragmentManager = fragment.parentFragmentManager
    // State is captured before any transaction runs, while the fragment still holds it.
    val savedState = Bundle()
    fragment.onSaveInstanceState(savedState)
    fragment.viewModel.savedInstanceState = savedState
    // From API 24 (N) the steps go in two separate transactions; the second is built only after
    // the first has run.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        fragmentManager.beginTransaction().apply {
            detach(fragment)
            commitNow()
        }
        fragmentManager.beginTransaction().apply {
            attach(fragment)
            commitNow()
        }
    } else {
        // Below API 24 both steps share one transaction.
        fragmentManager.beginTransaction().apply {
            detach(fragment)
            attach(fragment)
            commit()
        }
    }
}

/**
 * Moves focus from the activity's current focus in the specified [focusDirection] within the
 * fragment's view hierarchy.
 *
 * Uses [FocusFinder] to find the next keyboard navigation cluster (API 26+) or the next
 * focusable view, requests focus on it and, after 300 ms, calls requestFocusVisible on it.
 *
 * @param fragment the [Fragment] whose view hierarchy is used as the focus root
 * @param focusDirection the direction to move focus (up, down, left, right)
 */
internal fun moveFocus(fragment: Fragment, focusDirection: ZPFocusDirection) {
    val focusFinder = FocusFinder.getInstance()
    val currentFocus = fragment.requireActivity().currentFocus
    // As an expression this when must cover every ZPFocusDirection, so a new value needs a mapping
    // here.
    val direction = when (focusDirection) {
        ZPFocusDirection.FOCUS_UP -> View.FOCUS_UP
        ZPFocusDirection.FOCUS_DOWN -> View.FOCUS_DOWN
        ZPFocusDirection.FOCUS_LEFT -> View.FOCUS_LEFT
        ZPFocusDirection.FOCUS_RIGHT -> View.FOCUS_RIGHT
    }
    // requireView throws when no view exists, and the root view must be a ViewGroup or the cast
    // fails. From API 26 (O) focus jumps between keyboard navigation clusters rather than single
    // views.
    val nextFocusView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        focusFinder
            .findNextKeyboardNavigationCluster(
                fragment.requireView() as ViewGroup,
                currentFocus,
                direction
            )
    } else {
        focusFinder.findNextFocus(fragment.requireView() as ViewGroup, currentFocus, direction)
    }
    // When no next view is found, focus stays where it is.
    nextFocusView?.requestFocus()
    // The delayed call runs in lifecycleScope, so it is cancelled if the fragment is destroyed
    // within the 300 ms.
    fragment.lifecycleScope.launch {
        delay(300L)
        nextFocusView?.requestFocusVisible()
    }
}
