package com.zoho.accounts.externalportal

import I3.u_2
import D3.a_2
import D9.e_2
import E3.i_2
import G3.d_2
import h4.o_2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import java.util.concurrent.Executors

/**
 * Runs Google sign-in and hands the server auth code to the SDK. Every result path ends by
 * finishing this activity.
 */
class GoogleSignInActivity : Activity() {

    lateinit var mGoogleSignInClient: a_2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This fires for every result, including cancellations and an unexpected request code,
        // before the outcome is known.
        IAMClientSDK.getTokenCallback().onTokenFetchInitiated()
        // Must match the request code used in onPostCreate.
        if(requestCode==1002) {
            val task: o_2<GoogleSignInAccount> = e_2.F(data)
            try {
               val account =  task.k()
                val code = account.c
                if(code!=null)
                {
                    val iamClientSDK =  IAMClientSDK.getInstance(this@GoogleSignInActivity)
                    // the auth code is handled on a single background thread, results go to the main thread
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    // The activity finishes at once. The code exchange continues on the background
                    // thread without it.
                    executor.execute(AuthCodeTask(iamClientSDK, code, handler, executor))
                    finish()
                    return
                }else{
                    this.finishWithError(IAMErrorCodes.google_sign_in_authCode_failed)
                }
            } catch (apiException : d_2) {
                // Status 7 is reported as NETWORK_ERROR and 12501 as user_cancelled. Any other
                // status gets the generic Google sign-in failure code.
                if(7==apiException.a.a)
                {
                    this.finishWithError(IAMErrorCodes.NETWORK_ERROR)
                }else if(12501==apiException.a.a)
                {
                    this.finishWithError(IAMErrorCodes.user_cancelled)
                }else
                {
                    this.finishWithError(
                            Util.getErrorCode(
                                    IAMErrorCodes.google_sign_in_failed.description))
                }
            }catch (e:Exception) {
                this.finishWithError(
                        Util.getErrorCode(
                                IAMErrorCodes.google_sign_in_failed.description))
            }
        }else
        {
            this.finishWithError(IAMErrorCodes.google_sign_in_request_code_failed)
        }
    }
    fun finishWithError(error: IAMErrorCodes) {
        IAMClientSDK.getTokenCallback()?.onTokenFetchFailed(error)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client id extra is required. If it is missing, options!! below throws and the
        // activity never starts sign-in.
        val options = intent.getStringExtra("google client id")
         // sign-in options derived from the defaults, bound to the given client id
         val defaultSignInOptions = GoogleSignInOptions.k
        HashSet<Scope>()
        HashMap<Any, Any>()
        u_2.f(defaultSignInOptions)
        val scopes = HashSet<Scope>(defaultSignInOptions.b)
        val serverClientId = defaultSignInOptions.g
        val defaultAccount = defaultSignInOptions.c
        val hostedDomain = defaultSignInOptions.h
        val extensions = GoogleSignInOptions.c(defaultSignInOptions.i)
        val logSessionId = defaultSignInOptions.j
        scopes.add(GoogleSignInOptions.l)
        u_2.d(options!!)
        // A server client id already present in the defaults must equal the one passed in.
        u_2.a("two different server client ids provided", serverClientId == null || serverClientId == options)
        if (scopes.contains(GoogleSignInOptions.o)) {
            val scope = GoogleSignInOptions.n
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // Scopes already hold at least one entry from the add above, so m is always added.
        if (defaultAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m)
        }
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions(
                3,
                ArrayList<Scope>(scopes),
                defaultAccount,
                true,
                defaultSignInOptions.e,
                defaultSignInOptions.f,
                options,
                hostedDomain,
                extensions,
                logSessionId)
            this.mGoogleSignInClient=e_2.E(this as Activity,signInOptions)
              }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // last signed-in Google account, if any
        val signInStore = i_2.K(this)
        // The stored account is read under the store's own lock.
        val account = synchronized(signInStore) {
            signInStore.c as GoogleSignInAccount?
        }
                // Both branches start the same sign-in intent. Only when an earlier account exists
                // is e() called first.
                if (account == null) {
                    this.startActivityForResult(mGoogleSignInClient.d(),1002)
                } else {
                    mGoogleSignInClient.e()
                    this.startActivityForResult(mGoogleSignInClient.d(),1002)
                }
    }
}
