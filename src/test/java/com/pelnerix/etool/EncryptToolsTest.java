/*
 * Opens each encrypt tool through the router and converts sample text both ways on the shared
 * cipher screen. open() starts the app and keeps the runner in a field that convert() then uses.
 * convert() types the input, presses encrypt or decrypt and reads the output after a second of
 * looper time. The last test checks that both starring the screen and simply visiting it leave
 * rows in the database. It reads them through the suspend DAO methods with runBlocking.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelnerix.etool.tool.encrypt.Base64Activity;
import com.pelnerix.etool.tool.encrypt.MD5Activity;
import com.pelnerix.etool.tool.encrypt.MorseActivity;
import com.pelnerix.etool.tool.encrypt.URLEncodeActivity;
import com.pelnerix.etool.tool.encrypt.UnicodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cipher.CipherActivity;
import app.history.DatabaseHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The encrypt tools, each opened through the router, and the tool screen's star and history. */
@RunWith(RobolectricTestRunner.class)
public class EncryptToolsTest extends AppTestBase {
    /**
     * Set by open(). convert() and the polling loops need it, so open() must run first in each
     * test.
     */
    private AppRunner runner;

    private CipherActivity open(String route) {
        setConsent(true);
        runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
        return (CipherActivity) runner.current;
    }

    private String convert(CipherActivity screen, String input, boolean encode) throws InterruptedException {
        // The wait is a real sleep because the debounce measures wall-clock time, which looper
        // runs do not advance.
        Thread.sleep(300); // clicks within 250 ms of the last one are dropped
        screen.getBinding().inputEditText.setText(input);
        (encode ? screen.getBinding().btnEncrypt : screen.getBinding().btnDecrypt).performClick();
        runner.run(Duration.ofSeconds(1));
        return screen.getBinding().outputEditText.getText().toString();
    }

    @Test
    public void base64EncodesDecodesAndCopiesTheOutput() throws Exception {
        CipherActivity screen = open("tool_encrypt/base64");
        assertTrue(screen instanceof Base64Activity);
        // The UTF-8 bytes E4 BD A0 E5 A5 BD encode to 5L2g5aW9, and the output keeps a trailing
        // line break. Decoding accepts the text back without that break.
        assertEquals("5L2g5aW9\n", convert(screen, "你好", true));
        assertEquals("你好", convert(screen, "5L2g5aW9", false));
        // Text that is not Base64 is given back unchanged.
        assertEquals("@@@", convert(screen, "@@@", false));
        // Tapping the output copies it and shows a toast.
        screen.getBinding().outputEditText.performClick();
        runner.run(Duration.ofMillis(300));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@@@", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void md5DigestsAndHasNoDecode() throws Exception {
        CipherActivity screen = open("tool_encrypt/md5");
        assertTrue(screen instanceof MD5Activity);
        // A digest has no inverse, so the decode button is gone.
        assertEquals(View.GONE, screen.getBinding().btnDecrypt.getVisibility());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", convert(screen, "abc", true));
    }

    @Test
    public void morseGoesThereAndBack() throws Exception {
        CipherActivity screen = open("tool_encrypt/morse");
        assertTrue(screen instanceof MorseActivity);
        String morse = convert(screen, "SOS 1", true);
        assertTrue(morse.contains("...") && morse.contains("---"));
        // The encoded text round-trips to the input, including the space.
        assertEquals("SOS 1", convert(screen, morse, false));
    }

    @Test
    public void unicodeEscapesAndKeepsWhatItCantRead() throws Exception {
        CipherActivity screen = open("tool_encrypt/unicode");
        assertTrue(screen instanceof UnicodeActivity);
        assertEquals("\\u4f60\\u61", convert(screen, "你a", true));
        assertEquals("你a", convert(screen, "\\u4f60\\u61", false));
        // An escape with non-hex digits is kept as typed.
        assertEquals("\\uzz", convert(screen, "\\uzz", false));
    }

    @Test
    public void urlEncodesAndDecodes() throws Exception {
        CipherActivity screen = open("tool_encrypt/url_encode");
        assertTrue(screen instanceof URLEncodeActivity);
        // This is form encoding: a space becomes +, & and = become %26 and %3D, and each of the
        // character's three UTF-8 bytes becomes a %XX.
        assertEquals("a+b%26c%3D%E4%BD%A0", convert(screen, "a b&c=你", true));
        assertEquals("a b&c=你", convert(screen, "a+b%26c%3D%E4%BD%A0", false));
    }

    @Test
    public void toolScreenStarSavesTheFavouriteAndTheVisitIsInHistory() throws Exception {
        CipherActivity screen = open("tool_encrypt/base64");
        int id = screen.getToolId();
        View star = screen.titleBar.builder.rightView;
        assertFalse(star.isSelected());
        // The star's state and its row are written asynchronously, so both are polled. The star is
        // given up to 20 rounds of 100 ms sleep plus 100 ms of looper time.
        star.performClick();
        for (int i = 0; i < 20 && !star.isSelected(); i++) {
            Thread.sleep(100);
            runner.run(Duration.ofMillis(100));
        }
        assertTrue(star.isSelected());
        Object favourite = null;
        for (int i = 0; i < 20 && favourite == null; i++) {
            runner.run(Duration.ofMillis(100));
            // The DAO method is a suspend function, so from Java it takes the continuation as its
            // last argument and runBlocking waits for the result. A null result means the row is
            // not written yet.
            favourite = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> DatabaseHolder.getDatabase().favouriteDao().getById(id, cont));
        }
        assertNotNull(favourite);
        // Opening the tool alone records it in history, under the same tool id.
        assertNotNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> DatabaseHolder.getDatabase().toolHistoryDao().getById(id, cont)));
    }
}
