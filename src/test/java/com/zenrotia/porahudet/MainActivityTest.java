/*
 * Drives MainActivity through Robolectric and checks what it does on start and on page events:
 * analytics calls, window and permission setup, WebView settings, the first and the resumed URL,
 * one-time and daily events, the switch to the calculator screen and back navigation. Analytics
 * calls are read back from the log lines YandexMetrica writes under its tag. The install referrer
 * comes from the system property that InstallReferrerClient reads, which clearReferrer removes
 * after each test. Page events are injected by calling the WebViewClient and JavaScript interfaces
 * the activity registered on its WebView, and prefs() lets a test reset or age the stored state.
 */
package com.zenrotia.porahudet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.yandex.metrica.YandexMetrica;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The base address the activity is expected to load, with referrer or page parameters appended
     * as a query string.
     */
    private static final String URL = "https://service.example/poh/handler.php";

    @After
    public void clearReferrer() {
        // System properties outlive a single test in the same JVM, so without this a referrer set
        // by one test would make InstallReferrerClient answer OK in later tests and change the URL
        // they load.
        System.clearProperty(InstallReferrerClient.REFERRER_PROPERTY);
    }

    /** Launches the app as the system does: the package's launcher intent, through the manifest. */
    static MainActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher, which makes
        // the next line throw NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume; the cast throws ClassCastException if the
        // manifest's launcher is another activity. Each call builds a new activity over the same
        // application, so preferences written by an earlier launch in the same test are visible to
        // it.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static ShadowWebView web(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /**
     * Opens the same "sp" file the activity is expected to keep its URL, flags and timestamps in,
     * so tests can read, clear or age that state directly.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /** The events reported since the last call. */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(YandexMetrica.TAG)) {
            // Keeps only event lines, dropping the activate and auto-tracking lines.
            if (item.msg.startsWith("reportEvent ")) events.add(item.msg);
        }
        // Clearing the whole log means the next call sees only what was reported after this one.
        ShadowLog.clear();
        return events;
    }

    static List<String> reported(String name) {
        List<String> expected = new ArrayList<>();
        // Every expectation is eleven url_changed events followed by the named one, so comparing
        // it with events() checks the count and that the named event appears exactly once and
        // last.
        for (int i = 0; i < 11; i++) {
            expected.add("reportEvent url_changed");
        }
        expected.add("reportEvent " + name);
        return expected;
    }

    /**
     * Calls the method the page would reach through the interface named AndroidInterface, without
     * running any script.
     */
    static void onRegistration(MainActivity activity) {
        ((MainActivity.AndroidInterface) web(activity).getJavascriptInterface("AndroidInterface")).onRegistration();
    }

    static void pageStarted(MainActivity activity, String url) {
        WebView view = activity.findViewById(R.id.webView);
        // Calls the activity's WebViewClient directly with a null favicon, as if loading of url
        // had begun; no page is actually fetched.
        web(activity).getWebViewClient().onPageStarted(view, url, null);
    }

    @Test
    public void startActivatesAnalyticsAndOpensServiceFullScreen() throws Exception {
        MainActivity activity = launch();

        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag(YandexMetrica.TAG);
        // The first two analytics lines must be activation and then auto-tracking, in that order,
        // before any event.
        assertEquals("activate YOUR_APPMETRICA_API_KEY", analytics.get(0).msg);
        assertEquals("enableActivityAutoTracking", analytics.get(1).msg);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(299, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        WebView view = activity.findViewById(R.id.webView);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(URL, web(activity).getLastLoadedUrl());
    }

    @Test
    public void installReferrerIsStoredAndOpened() throws Exception {
        // The backticks are expected to be stripped before the referrer is saved and appended, as
        // the next two assertions show.
        System.setProperty(InstallReferrerClient.REFERRER_PROPERTY, "utm_source=`ads`");

        MainActivity activity = launch();

        assertEquals("utm_source=ads", prefs().getString("url", null));
        assertEquals(URL + "?utm_source=ads", web(activity).getLastLoadedUrl());
        // the first page is kept, so the next start opens it again
        pageStarted(activity, web(activity).getLastLoadedUrl());
        assertEquals(URL + "?utm_source=ads", web(launch()).getLastLoadedUrl());
    }

    @Test
    public void nextStartResumesLastPage() throws Exception {
        // The URL seen by the first activity's page start is kept in preferences and decides what
        // the second launch loads.
        pageStarted(launch(), URL + "?page=diary");

        assertEquals(URL + "?page=diary", web(launch()).getLastLoadedUrl());
    }

    @Test
    public void registrationIsReportedOncePerInstallFromPageOrCall() throws Exception {
        MainActivity activity = launch();

        pageStarted(activity, URL + "?registration=true");
        pageStarted(activity, URL + "?registration=true");
        onRegistration(activity);
        // Two page starts with registration=true plus one interface call must still yield a single
        // registration event.
        assertEquals(reported("registration"), events());

        // a new install: the page's call reports, and the page address then shares its flag
        prefs().edit().clear().commit();
        onRegistration(activity);
        pageStarted(activity, URL + "?registration=true");
        assertEquals(reported("registration"), events());
    }

    @Test
    public void subscriptionIsReportedAtMostOnceIn24Hours() throws Exception {
        MainActivity activity = launch();

        pageStarted(activity, URL + "?premium_start=true");
        pageStarted(activity, URL + "?premium_start=true");
        assertEquals(reported("subscribe"), events());

        // One minute past the 24-hour window, so the next premium_start page reports again; the
        // two equal expectations show one report before and one after the window.
        long dayAndMinuteAgo = System.currentTimeMillis() - MainActivity.MILLIS_IN_24H - 60_000;
        prefs().edit().putLong("premium_last_reported", dayAndMinuteAgo).commit();
        pageStarted(activity, URL + "?premium_start=true");
        assertEquals(reported("subscribe"), events());
    }

    @Test
    public void emptyPageOpensCalculator() throws Exception {
        MainActivity activity = launch();
        // Drops activities started during launch, so later getNextStartedActivity calls see only
        // what showHTML starts.
        shadowOf(activity).clearNextStartedActivities();
        WebView view = activity.findViewById(R.id.webView);
        web(activity).getWebViewClient().onPageFinished(view, URL);
        // The test then calls HTMLOUT itself with sample markup instead of running this
        // javascript: URL.
        assertTrue(web(activity).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.showHTML("));
        MainActivity.MyJavaScriptInterface htmlOut =
                (MainActivity.MyJavaScriptInterface) web(activity).getJavascriptInterface("HTMLOUT");

        htmlOut.showHTML("<html><head></head><body><p>Дневник</p></body></html>");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A body with content starts nothing, while an empty body must start the porahudet
        // calculator.
        htmlOut.showHTML("<html><head></head><body></body></html>");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(porahudet.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backGoesThroughHistoryThenLeaves() throws Exception {
        MainActivity activity = launch();
        // setCanGoBack only sets the shadow's answer while goBack calls are counted, so the second
        // press must finish the activity without a second goBack.
        web(activity).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
