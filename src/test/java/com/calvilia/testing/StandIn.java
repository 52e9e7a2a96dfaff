package com.calvilia.testing;

import java.io.IOException;
import java.nio.file.Paths;

import standin.StandInServer;

/**
 * Starts the stand-in server (stubs/server) once per class loader and points the app's server
 * setting at it; call it before the app's Api class is first used.
 */
public final class StandIn {
    private static StandInServer server;

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = new StandInServer(0, Paths.get("stubs/server/data"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("babyfoods.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Runs r while the server is down, then starts a new one on the same port. */
    public static synchronized void whileDown(Runnable r) {
        int port = start().port();
        server.stop();
        try {
            r.run();
        } finally {
            try {
                server = new StandInServer(port, Paths.get("stubs/server/data"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
