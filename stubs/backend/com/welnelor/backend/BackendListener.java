/*
 * Starts the stand-in for the company's backend (Backend) once per test JVM, before the first test and
 * outside any Robolectric sandbox. Surefire adds it to every test run (pom.xml: surefire's "listener" property).
 */
package com.welnelor.backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        Backend.start();
    }
}
