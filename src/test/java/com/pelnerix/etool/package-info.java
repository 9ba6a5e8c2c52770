/**
 * The application is made lazily, on first use in a test, so that AppTestBase can stop the Koin
 * that the previous test's application started before the next one starts its own.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
package com.pelnerix.etool;

import org.robolectric.annotation.experimental.LazyApplication;
