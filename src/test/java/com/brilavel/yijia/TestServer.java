package com.brilavel.yijia;

import java.net.URI;

import stubserver.StubServer;

/** The replacement server (stubs/server) at the address that surefire hands the app in -Dyijia.server. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() throws Exception {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("yijia.server")).getPort());
        }
        return server;
    }
}
