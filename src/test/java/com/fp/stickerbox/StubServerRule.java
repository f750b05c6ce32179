package com.fp.stickerbox;

import org.junit.rules.ExternalResource;

import java.io.File;

import app.ads.AdConfig;
import stubserver.StubServer;

/**
 * Starts the backend stand-in (stubs/server, data from stubs/data) on a free loopback port for one test and
 * points the app's base-URL setting (AdConfig.paywallTitle, also read as AdConfig.baseUrl) at it; both are
 * undone after the test. Use: {@code @Rule public StubServerRule server = new StubServerRule();}
 */
public final class StubServerRule extends ExternalResource {
    private StubServer server;
    private String previous;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(new File(System.getProperty("stubs.data", "stubs/data")), 0).start();
        previous = AdConfig.INSTANCE.getPaywallTitle();
        AdConfig.INSTANCE.setPaywallTitle(server.baseUrl());
    }

    @Override
    protected void after() {
        AdConfig.INSTANCE.setPaywallTitle(previous);
        server.stop();
    }

    /** The server's base URL, ending in "/". */
    public String baseUrl() {
        return server.baseUrl();
    }
}
