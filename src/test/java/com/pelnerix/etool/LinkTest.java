package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.content.module.web.WebViewActivity;
import com.pelnerix.etool.tool.encrypt.MD5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog2.PrivacyPolicyDialog;

/** Links and shortcuts delivered to SchemeActivity. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest extends AppTestBase {

    /**
     * Every call starts a fresh AppRunner on the given intent and runs it for one second, so each
     * link is tested from launch.
     */
    private static AppRunner open(Intent intent) {
        return new AppRunner().start(intent).run(Duration.ofSeconds(1));
    }

    @Test
    public void toolLinkOpensTheToolAndAnythingElseOpensMain() {
        setConsent(true);
        assertTrue(open(AppRunner.viewIntent("etool://tool?path=tool_encrypt/md5")).current instanceof MD5Activity);
        // A path with no registered tool is not an error; it lands on MainActivity.
        assertTrue(open(AppRunner.viewIntent("etool://tool?path=tool_encrypt/no_such_tool")).current instanceof MainActivity);
        // Built by hand and aimed explicitly at SchemeActivity, with the host about, which no
        // route handles.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("etool://about")).setClass(AppRunner.app(), SchemeActivity.class);
        assertTrue(open(other).current instanceof MainActivity);
    }

    @Test
    public void webLinksOpenTheWebViewAndWithoutANetworkTheHintThenMain() {
        setConsent(true);
        // The url is Uri.encode'd so its own ':' and '/' do not break the query. The extra must
        // equal the plain url, so SchemeActivity decodes it. is_full_screen=1 becomes the boolean
        // extra true.
        AppRunner runner = open(AppRunner.viewIntent("etool://h5?url=" + Uri.encode("https://app.example/a.html") + "&is_full_screen=1"));
        assertTrue(runner.current instanceof WebViewActivity);
        assertEquals("https://app.example/a.html", runner.current.getIntent().getStringExtra("content_url"));
        assertTrue(runner.current.getIntent().getBooleanExtra("is_full_screen", false));
        // A plain https link takes the same path, with the whole link as content_url.
        runner = open(AppRunner.viewIntent("https://app.example/b.html"));
        assertTrue(runner.current instanceof WebViewActivity);
        assertEquals("https://app.example/b.html", runner.current.getIntent().getStringExtra("content_url"));

        ConnectivityManager network = (ConnectivityManager) AppRunner.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no connection. It stays set for the rest of this test
        // only.
        shadowOf(network).setActiveNetworkInfo(null);
        runner = open(AppRunner.viewIntent("etool://h5?url=" + Uri.encode("https://app.example/a.html")));
        assertEquals("该工具需要连接网络才能使用", ShadowToast.getTextOfLatestToast());
        assertTrue(runner.current instanceof MainActivity);
    }

    @Test
    public void withoutConsentTheConsentDialogComesFirst() {
        setConsent(false);
        // Without consent, the runner stays on SchemeActivity with the consent dialog open.
        AppRunner runner = open(AppRunner.viewIntent("etool://tool?path=tool_encrypt/md5"));
        assertTrue(runner.current instanceof SchemeActivity);
        PrivacyPolicyDialog consent = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getBinding().btnAgree.performClick();
        // After agreeing, the held link carries on to the MD5 tool without being sent again.
        runner.run(Duration.ofSeconds(1));
        assertTrue(runner.current instanceof MD5Activity);
    }
}
