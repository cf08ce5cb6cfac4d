/*
 * Hosts the sign-in page. It reads a URL, a color and a closing flag from its Intent, picks a
 * browser package that offers a Custom Tabs service and binds to it through ChromeTabUtil, whose
 * connection launches the tab once bound. If no service can be bound, it finishes itself and opens
 * WebViewActivity with the same URL. IAMClientSDK.chromeTabActivity refers to this activity while
 * the tab is up. onDestroy clears that reference, unbinds, and reports user_cancelled to
 * IAMClientSDK.tokenCallback unless userClosing was cleared.
 */
package com.zoho.accounts.externalportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ChromeTabActivity extends AppCompatActivity {
    /**
     * Set by the service connection after the tab is launched, so the next onResume closes this
     * activity.
     */
    public boolean finishOnResume = false;
    public ChromeTabUtil tabUtil = null;
    /**
     * When true, onDestroy reports the close as a cancel. It is cleared before the WebView handoff
     * so that finish is not counted as a cancel.
     */
    public boolean userClosing = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chrome_tab);
        Intent intent = getIntent();
        this.userClosing = intent.getBooleanExtra("isUserClosing", true);
        String stringExtra = intent.getStringExtra("com.zoho.accounts.url");
        // With no URL the activity finishes at once. userClosing keeps its Intent value, so
        // onDestroy can still report user_cancelled.
        if (stringExtra == null || stringExtra.isEmpty()) {
            finish();
            return;
        }
        // -1 means no color was given, and the theme's colorPrimary is looked up by name instead.
        // A real color equal to -1 (opaque white) also falls back.
        int colorExtra = intent.getIntExtra("com.zoho.accounts.color", -1);
        ChromeTabActivity$1 serviceCallback = new ChromeTabActivity$1(this);
        ChromeTabUtil util = new ChromeTabUtil();
        util.activity = this;
        util.url = stringExtra;
        if (colorExtra != -1) {
            util.color = colorExtra;
        } else {
            util.color = ContextCompat.getColor(this, getResources().getIdentifier("colorPrimary", "color", getPackageName()));
        }
        util.callback = serviceCallback;
        // Labeled block: break bind skips the WebView fallback once binding succeeds.
        bind:
        {
            if (util.service == null) {
                util.connection = new ChromeTabUtil$2(util);
                Context context = util.activity;
                ArrayList<CustomTabBrowser> browsers = new ArrayList<>();
                // Collect the browsers that offer a Custom Tabs service, marking the default one.
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    // The URL only serves as a sample web link, used to find the apps that open
                    // such links.
                    Uri uri = Uri.parse("https://www.portal.example");
                    Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                    // MATCH_ALL lists every handler, not just defaults. MATCH_DEFAULT_ONLY finds the
                    // user's default browser.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL);
                    ResolveInfo defaultInfo = packageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        for (ResolveInfo info : resolveInfos) {
                            Intent serviceIntent = new Intent();
                            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                            serviceIntent.setPackage(info.activityInfo.packageName);
                            // Only packages that also answer the Custom Tabs service action are
                            // kept.
                            if (packageManager.resolveService(serviceIntent, 0) != null) {
                                ActivityInfo activityInfo;
                                String defaultPackage;
                                if (defaultInfo != null && (activityInfo = defaultInfo.activityInfo) != null) {
                                    defaultPackage = activityInfo.packageName;
                                } else {
                                    defaultPackage = null;
                                }
                                // The default browser is stored with supportsCustomTabs true.
                                // Other service-capable browsers are stored with false, so the
                                // flag in fact marks the default.
                                if (defaultPackage != null && defaultPackage.equals(info.activityInfo.packageName)) {
                                    String packageName = info.activityInfo.packageName;
                                    CustomTabBrowser browser = new CustomTabBrowser();
                                    browser.packageName = packageName;
                                    browser.supportsCustomTabs = true;
                                    browsers.add(browser);
                                    continue;
                                }
                                String packageName = info.activityInfo.packageName;
                                CustomTabBrowser browser = new CustomTabBrowser();
                                browser.supportsCustomTabs = false;
                                browser.packageName = packageName;
                                browsers.add(browser);
                            }
                        }
                    }
                }
                String browserPackage;
                if (!browsers.isEmpty()) {
                    browserPackage = null;
                    for (CustomTabBrowser browser : browsers) {
                        "com.android.chrome".equals(browser.packageName);
                        // The first browser marked true wins, otherwise the first one listed. For
                        // example, [B false, A true] picks A, and [B false, C false] picks B.
                        if (browser.supportsCustomTabs && browserPackage == null) {
                            browserPackage = browser.packageName;
                        }
                    }
                    if (browserPackage == null) {
                        browserPackage = browsers.get(0).packageName;
                    }
                } else {
                    // No candidate was found, so the code falls through to the WebView path.
                    browserPackage = null;
                }
                try {
                    if (browserPackage != null) {
                        Context activityContext = util.activity;
                        // Binds with BIND_AUTO_CREATE plus BIND_WAIVE_PRIORITY. After a
                        // successful bind, the tab is launched from the connection callback.
                        if (CustomTabsClient.bindCustomTabsService(activityContext, browserPackage, util.connection)) {
                            break bind;
                        }
                    }
                    // No Custom Tabs service could be bound: open the in-app WebView instead.
                    util.unbind();
                    util.connection = null;
                    ChromeTabActivity activity = util.activity;
                    if (activity instanceof Activity) {
                        // Cleared first so that this finish is not reported as a cancel in
                        // onDestroy.
                        activity.userClosing = false;
                        activity.finish();
                    }
                    Context applicationContext = util.activity.getApplicationContext();
                    String url = util.url;
                    Intent webIntent = new Intent(applicationContext, WebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting from an application context.
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webIntent.putExtra("com.zoho.accounts.url", url);
                    applicationContext.startActivity(webIntent);
                    // util no longer refers to the finished activity.
                    util.activity = null;
                } catch (Exception e) {
                }
            }
        }
        // The connection callback reads tabUtil from the activity after onCreate returns, so it
        // must be set here. onDestroy also uses it to unbind.
        this.tabUtil = util;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.tabUtil != null) {
            this.tabUtil.unbind();
            this.tabUtil = null;
        }
        // Cleared so the SDK no longer refers to a destroyed activity.
        IAMClientSDK.chromeTabActivity = null;
        // Reports only when userClosing stayed true and a token callback is registered.
        if (this.userClosing && IAMClientSDK.tokenCallback != null) {
            IAMClientSDK.tokenCallback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning from the launched tab closes this host activity.
        if (this.finishOnResume) {
            finish();
        }
    }
}
