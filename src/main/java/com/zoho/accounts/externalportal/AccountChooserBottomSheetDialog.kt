/*
 * Shows a bottom sheet that lists the users stored in the local database and lets the user switch
 * to one of them or sign in another account. When the view is created, a list shared by reference
 * with the adapter is filled from the user DAO and the adapter is told to refresh. If that list is
 * empty, or loading fails, the sign-in flow starts at once. Picking a row switches the SDK's
 * current user by portal id and zuid, then closes the sheet.
 */
package com.zoho.accounts.externalportal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.externalportal.database.User
import com.zoho.accounts.externalportal.prefutil.NewSharedPref

class AccountChooserBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The adapter holds this same list instance, so filling it in place and calling
     * notifyDataSetChanged is enough to show the new rows.
     */
    var items: ArrayList<User>? = null

    var adapter : AccountsDialogListAdapter? = null

    var progressBar: ProgressBar? = null

    var accountListLayout :RelativeLayout? = null

    var removeAccountLayout : RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DEFAULT_STYLE is 0, the value of DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(DEFAULT_STYLE, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.account_chooser_bottom_sheet_dialog, container,false)
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the sheet rather than leaving
        // it open.
        dismiss()
    }

    override fun onViewCreated(dialogView: View, savedInstanceState: Bundle?) {
        progressBar = dialogView.findViewById(R.id.pbProgress)
        // requireActivity throws if the fragment is not attached, so this fails early, before the
        // nullable activity is used below.
        IAMClientSDK.getInstance(requireActivity())
        val iamClientSDK = IAMClientSDK.getInstance(activity)
        accountListLayout = dialogView.findViewById(R.id.account_list_layout)
        removeAccountLayout = dialogView.findViewById(R.id.remove_account_layout)
        items = ArrayList()
        val onAccountClickedListener = object : AccountsDialogListAdapter.OnAccountClickedListener {
            override fun onAccountClicked(user: User) {
                iamClientSDK.switchUser(user.portalId, user.zuid)
                dismiss()
            }
        }
        adapter = AccountsDialogListAdapter()
        adapter!!.items = items
        adapter!!.listener = onAccountClickedListener
        adapter!!.context = context

        val mRecyclerView = dialogView.findViewById<View>(R.id.rvAccountsList) as RecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        try{
            progressBar!!.visibility = View.VISIBLE
            items?.clear()
            DBHelper.getInstance(activity)
            if (items != null) {
                // The whole user table is read on the calling thread. Any exception here falls
                // through to the catch, which hides the spinner and starts sign-in instead.
                items!!.addAll(DBHelper.database.userDao().all)
            }
            // no stored accounts: go straight to signing in another account
            if (items!!.isEmpty()) {
                startOtherAccountSignIn()
            }
            adapter!!.notifyDataSetChanged()
            progressBar!!.visibility = View.GONE
        }catch (e : Exception){
            progressBar!!.visibility = View.GONE
            startOtherAccountSignIn()
        }
        val signInOtherAccountLayout = dialogView.findViewById<LinearLayout>(R.id.ll_sign_in_other_account)
        val backIconLayout = dialogView.findViewById<RelativeLayout>(R.id.rl_back_icon)
        val cancelActionTV = dialogView.findViewById<TextView>(R.id.cancel_action)
        @Suppress("DEPRECATION")
        cancelActionTV.setOnClickListener(AccountChooserClickListener(this,0))
        signInOtherAccountLayout.setOnClickListener(AccountChooserClickListener(this,1))
        @Suppress("DEPRECATION")
        backIconLayout.setOnClickListener(ListRefreshClickListener(backIconLayout,this))
    }

    fun startOtherAccountSignIn() {
        val iamClientSDK = IAMClientSDK.getInstance(activity)
        val newSharedPref = NewSharedPref(requireContext())

        // login_params holds key=value pairs joined by '&'. For example, "a=1&b=2" becomes {a=1,
        // b=2}, and a blank or missing value leaves the map empty.
        val login_params = newSharedPref.getStringPref("login_params")
        val dict = HashMap<String, String>()
        if (login_params != null && login_params.trim { it <= ' ' }.isNotEmpty()) {
            val loginPArray = login_params.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (keyValuePair in loginPArray) {
                val ary = keyValuePair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Pairs without exactly one key and one value are skipped: "c", "x=" (its trailing
                // empty part is dropped) and "d=e=f" all add nothing.
                if (ary.size == 2) {
                    dict[ary[0]] = ary[1]
                }
            }
        }
        iamClientSDK.launchSignIn(activity,null, ContextCompat.getColor(requireContext(),R.color.cp_login_default_tab_color),dict)
        try {
            // Any error from dismissing is swallowed; sign-in has already been launched above.
            this.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
