package com.brilavel.yijia.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * Starts the app the way its host runs it here: the replacement server (stubs/server) on a free port, the setting
 * -Dyijia.server pointed at it, then Robolectric launches the manifest's launcher activity (LaunchScenario).
 *   mvn -q test-compile exec:exec@launch
 */
public final class LauncherMain {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the stub server take any free port, so a busy fixed port can never stop the
        // launch.
        StubServer server = StubServer.start(0);
        // This is set before the scenario runs so the app under test reads the stub's address and
        // not another server's.
        System.setProperty("yijia.server", server.url());
        Result result = JUnitCore.runClasses(LaunchScenario.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        // Robolectric leaves its main thread running: end the JVM here
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
