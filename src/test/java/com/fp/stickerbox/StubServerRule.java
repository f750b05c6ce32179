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
        // Retrofit hands answers to the main thread only where it finds Android's VM; here it would call the
        // app's callbacks on its own threads, where they read LiveData values that the main thread has not set yet.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
