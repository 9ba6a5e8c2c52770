/*
 * Runs as a single test that starts BackendStandIn and chooses the launcher intent or a VIEW
 * intent for the etool.start.uri property. It then runs three seconds of scheduler time and prints
 * the current activity's class, every text on screen, and the screenshot's path.
 */
package com.pelnerix.etool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README): starts the app as a phone would, from the launcher activity in
 * the manifest or, with -Detool.start.uri, by delivering that URI to the app's VIEW entry; then
 * prints the texts on screen and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        com.pelnerix.etool.standin.BackendStandIn.start();
        // The default empty value selects the launcher intent.
        String uri = System.getProperty("etool.start.uri", "");
        AppRunner runner = new AppRunner()
                .start(uri.isEmpty() ? AppRunner.launcherIntent() : AppRunner.viewIntent(uri))
                .run(Duration.ofSeconds(3));
        System.out.println("== screen: " + runner.current.getClass().getName());
        for (String text : runner.texts()) {
            System.out.println(text);
        }
        // The file path is relative to the working directory; the absolute path is printed so it
        // can be found.
        System.out.println("== screenshot: " + runner.screenshot(new File("target/start.png")).getAbsolutePath());
    }
}
