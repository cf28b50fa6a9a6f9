package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup;

import app.start.FromStartTest;
import login2.LoginDelegate;
import stubs.welsazo.WelsazoServer;

import org.junit.After;
import org.junit.Before;

/** Base of the from-start tests of the account screens: the Welsazo stand-in ({@link #welsazo}) runs around each test. */
public abstract class WelsazoFromStartTest extends FromStartTest {

    protected WelsazoServer welsazo;

    @Before
    public void startWelsazo() throws Exception {
        welsazo = new WelsazoServer(8766).start();
    }

    @After
    public void stopWelsazo() throws Exception {
        // the login objects outlive the app in this sandbox: log out as a new process would start, and let the
        // posted login state arrive (a value still posted when the looper is reset would hold back later ones)
        LoginDelegate.INSTANCE.logout();
        idle(100);
        welsazo.stop();
    }
}
