/*
 * Base class for the Robolectric tests. Before each test it stops any global Koin and makes sure
 * the backend is running with no newer package listed. After each test it destroys the screens
 * AppRunner started. setConsent writes the privacy-agreement setting.
 */
package com.pelnerix.etool;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContext;

import app.storage.AppSettings;
import com.pelnerix.etool.standin.BackendStandIn;

/**
 * Robolectric makes a new application for every test in one JVM, and Koin is global: the Koin
 * that the previous test's application started is stopped before this test's application (made
 * lazily, see package-info) starts its own.
 */
public abstract class AppTestBase {

    @Before
    public void stopPreviousKoin() {
        GlobalContext.INSTANCE.stopKoin();
        // The app keeps the first API service it makes, so the stand-in is up before any test.
        BackendStandIn.start();
    }

    /**
     * The app makes its API client once per JVM, with the base URL of that moment: the backend
     * stand-in runs before any test's app, so the order of tests doesn't matter. No newer version
     * is listed unless a test says so.
     */
    @Before
    public void startBackendStandIn() {
        BackendStandIn.start();
        BackendStandIn.clearLatestPackage();
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }

    /** App statics outlive a test's application: tests that need a first launch say so. */
    static void setConsent(boolean agreed) {
        // Makes sure this test's application exists before the setting it reads is written.
        AppRunner.app();
        // Writes isAgreePrivacy through its delegate, as the Kotlin property's setter would.
        AppSettings.INSTANCE.isAgreePrivacy$delegate.setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[2], agreed);
    }
}
