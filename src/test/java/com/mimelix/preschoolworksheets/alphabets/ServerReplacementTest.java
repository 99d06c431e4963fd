/*
 * Checks that the hosts the app fetches from are answered by the local server replacement. The
 * bytes fetched over HTTPS and over plain HTTP must equal the files under stubs/server/files,
 * which are stored by host name and then path.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static org.junit.Assert.assertArrayEquals;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerReplacementTest {

    @Test
    public void appHostsAnswerTheServerFilesOverHttpsAndHttp() throws Exception {
        // Starts the server replacement, or reuses one already listening, before any fetch.
        TestServer.start();
        assertArrayEquals(read("moreapps.example/api/abc_bann_json"),
                fetch("https://moreapps.example/api/abc_bann_json"));
        assertArrayEquals(read("studio-host.example/wp-content/uploads/MoreappsAds/youtube.txt"),
                fetch("http://www.studio-host.example/wp-content/uploads/MoreappsAds/youtube.txt"));
    }

    private static byte[] read(String file) throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        return Files.readAllBytes(Paths.get("stubs/server/files", file));
    }

    private static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream even when the read fails, and readAllBytes takes
        // the whole response body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
