package com.mimelix.preschoolworksheets.alphabets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement (stubs/server/StubServer.java) once per JVM for tests that fetch
 * from the app's hosts, or reuses one already listening on ports 80 and 443. The surefire argLine
 * points the hosts at it.
 */
public class TestServer {

    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started || listening()) {
            started = true;
            return;
        }
        File java = new File(System.getProperty("java.home"), "bin/java");
        Process process = new ProcessBuilder(java.getPath(), "stubs/server/StubServer.java")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !listening(); i++) {
            if (!process.isAlive()) {
                throw new IllegalStateException("StubServer exited; see target/stub-server.log");
            }
            Thread.sleep(100);
        }
        if (!listening()) {
            throw new IllegalStateException("StubServer not listening; see target/stub-server.log");
        }
        started = true;
    }

    /**
     * Runs the main looper until the condition holds: downloads finish on their own threads and
     * hand their results to the main looper.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    private static boolean listening() {
        return accepts(80) && accepts(443);
    }

    private static boolean accepts(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
