/*
 * Each test sets the JSON that the local endpoint will send back, makes one call through a freshly
 * built service, and then inspects both the parsed response and the raw request body the endpoint
 * captured. The endpoint is started before each test on a free port and stopped after it. The
 * service reaches the endpoint through a system property that is overridden only while the service
 * is built.
 */
package jp.ne.torletor.roller.api;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.api.message.location.GetLocationTextReqMessage;
import jp.ne.torletor.roller.api.message.location.GetLocationTextResMessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The JSON the app's server client writes and reads: the Date and byte[] converters as
 * RetrofitServiceGenerator registers them, against a local HTTP endpoint that answers what a test
 * sets and keeps the request body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitServiceGeneratorTest {

    private HttpServer http;
    private String answer;
    private String received;

    @Before
    public void startHttp() throws Exception {
        // Port 0 lets the OS pick a free port, which getAddress reports when the service is built;
        // a backlog of 0 means the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // The request body is stored before the answer is sent, so a test can read what the
            // client sent as soon as execute returns.
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length is the UTF-8 byte count rather than the string length, so that
            // the client reads the whole body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    @After
    public void stopHttp() {
        http.stop(0);
    }

    /** The client as the app makes it, pointed at the local endpoint (the setting is put back). */
    private RollerApiService service() {
        String url = System.getProperty("roller.api.url");
        // The generator must read the property during createService, because the finally block
        // restores the previous value, or removes the property, as soon as the service is
        // returned.
        System.setProperty("roller.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
        try {
            return RetrofitServiceGenerator.createService();
        } finally {
            if (url == null) System.clearProperty("roller.api.url");
            else System.setProperty("roller.api.url", url);
        }
    }

    @Test
    public void datesTravelAsEpochMillisecondsAndNullDatesAreLeftOut() throws Exception {
        answer = "{\"locationTextInfoList\":[{\"seqNo\":1,\"position\":{\"recDate\":1700000000123}}]}";
        GetLocationTextReqMessage req = new GetLocationTextReqMessage();
        req.setEventId(1);
        // Only dateFrom is set; dateTo stays null to show that null fields are left out of the
        // body rather than sent as null.
        req.setDateFrom(new Date(1700000000000L));

        GetLocationTextResMessage res = service().getLocationTexts(req).execute().body();

        JsonObject sent = JsonParser.parseString(received).getAsJsonObject();
        // The date travels as the number 1700000000000, not as a formatted string.
        assertEquals(1700000000000L, sent.get("dateFrom").getAsLong());
        assertFalse(sent.has("dateTo"));
        // The response date is read the same way, and the number 1700000000123 keeps its last
        // three digits of milliseconds.
        assertEquals(1700000000123L, res.getLocationTextInfoList().get(0).getPosition().getRecDate().getTime());
    }

    @Test
    public void imagesArriveAsStandardBase64() throws Exception {
        answer = "{\"images\":[{\"azimuth\":\"NORTH\",\"image\":\"AP8Q+/8=\"}]}";

        AzimuthArrowImagesResponse res = service().downloadArrowImages("#FF0000").execute().body();

        // The answer contains '+' and '/', which only the standard Base64 alphabet accepts, so a
        // URL-safe decoder would not produce these bytes.
        assertArrayEquals(new byte[]{0, -1, 16, -5, -1}, res.getImages().get(0).getImage());
    }
}
