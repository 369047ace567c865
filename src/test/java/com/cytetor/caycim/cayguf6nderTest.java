/*
 * Runs the cayguf6nder activity under Robolectric against a local HTTP server that serves a chosen
 * status and body. It then checks the shown text: the last title of a JSON array, or empty text
 * when the status, the body or the JSON shape fails.
 */
package com.cytetor.caycim;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class cayguf6nderTest {
    private HttpServer server;

    private String launch(int status, String body) throws Exception {
        if (server != null) server.stop(0);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length is counted in chars, which matches the byte count only for ASCII bodies like
            // these.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        ActivityController<cayguf6nder> controller = Robolectric.buildActivity(cayguf6nder.class);
        // Set before setup so that the activity's lifecycle uses the local server.
        controller.get().postsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/posts";
        return controller.setup().get().text.getText().toString();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void showsLastDownloadedTitle() throws Exception {
        assertEquals("Second", launch(200, "[{\"title\":\"First\"},\n{\"title\":\"Second\"}]"));
    }

    @Test
    public void failedDownloadOrParseLeavesTextEmpty() throws Exception {
        assertEquals("", launch(404, "missing"));
        assertEquals("", launch(200, ""));
        assertEquals("", launch(200, "{\"title\":\"First\"}"));
    }
}
