package com.pelnerix.etool;

import org.junit.Before;
import org.koin.core.context.GlobalContext;

import app.storage.AppSettings;

/**
 * Robolectric makes a new application for every test in one JVM, and Koin is global: the Koin
 * that the previous test's application started is stopped before this test's application (made
 * lazily, see package-info) starts its own.
 */
public abstract class AppTestBase {

    @Before
    public void stopPreviousKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** App statics outlive a test's application: tests that need a first launch say so. */
    static void setConsent(boolean agreed) {
        AppRunner.app();
        AppSettings.INSTANCE.isAgreePrivacy$delegate.setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[2], agreed);
    }
}
