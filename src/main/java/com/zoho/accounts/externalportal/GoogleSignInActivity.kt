/*
 * Runs Google sign-in for the SDK as a short-lived activity and hands the returned id token to the
 * SDK's token exchange. onCreate builds the sign-in client from the client id passed in the
 * intent. On first creation only, onPostCreate starts the Google sign-in intent with request code
 * 1002, and onActivityResult reads the account from the returned intent. A non-null id token goes
 * to NativeTokenTask and the activity finishes at once; every failure path instead calls
 * finishWithError, which reports an error code to the token callback and finishes.
 */
package com.zoho.accounts.externalportal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import java.util.concurrent.Executors

class GoogleSignInActivity : Activity() {

    lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is told a fetch has started for every result, before the request code or
        // the outcome is checked, so any failure reported below follows this call.
        IAMClientSDK.tokenCallback.onTokenFetchInitiated()
        if(requestCode==1002) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
               val account =  task.getResult(ApiException::class.java)
                val code = account.idToken
                if(code!=null)
                {
                    val iamClientSDK =  IAMClientSDK.getInstance(this@GoogleSignInActivity)
                    // the auth code is handled on a single background thread, results go to the main thread
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(NativeTokenTask(iamClientSDK, code, handler, executor))
                    finish()
                    return
                }else{
                    this.finishWithError(IAMErrorCodes.google_sign_in_authCode_failed)
                }
            } catch (apiException : ApiException) {
                // Status 7 is reported as a network error and 12501 as a user cancellation; any
                // other status becomes the generic Google sign-in failure.
                if(7==apiException.statusCode)
                {
                    this.finishWithError(IAMErrorCodes.NETWORK_ERROR)
                }else if(12501==apiException.statusCode)
                {
                    this.finishWithError(IAMErrorCodes.user_cancelled)
                }else
                {
                    this.finishWithError(
                            Util.toErrorCode(
                                    IAMErrorCodes.google_sign_in_failed.description))
                }
            }catch (e:Exception) {
                this.finishWithError(
                        Util.toErrorCode(
                                IAMErrorCodes.google_sign_in_failed.description))
            }
        }else
        {
            this.finishWithError(IAMErrorCodes.google_sign_in_request_code_failed)
        }
    }
    fun finishWithError(error: IAMErrorCodes) {
        IAMClientSDK.tokenCallback?.onTokenFetchFailed(error)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this extra is missing, the !! below throws, so callers must pass the client id under
        // exactly this key.
        val options = intent.getStringExtra("google client id")
         // sign-in options derived from the defaults, bound to the given client id (an id token and the
         // email are requested; the builder checks the id against one already in the defaults)
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(options!!).build()
            this.mGoogleSignInClient=GoogleSignIn.getClient(this as Activity,signInOptions)
              }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the sign-in request started
        // earlier is not launched a second time.
        if (savedInstanceState != null) return
        // last signed-in Google account, if any
        val account = GoogleSignIn.getLastSignedInAccount(this)
                // Both branches start the same sign-in intent. Only when an earlier account exists
                // is signOut() called first.
                if (account == null) {
                    this.startActivityForResult(mGoogleSignInClient.signInIntent,1002)
                } else {
                    // The Task returned by signOut is not awaited; the sign-in intent starts right
                    // away.
                    mGoogleSignInClient.signOut()
                    this.startActivityForResult(mGoogleSignInClient.signInIntent,1002)
                }
    }
}
