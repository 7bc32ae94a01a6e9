package jp.ne.torletor.roller;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app of a user on another device (or of another member): logged in to the server stand-in,
 * it calls the server's API as that user, so a test can give the server what users make there.
 */
public final class OtherDevice {

    private final String baseUrl;
    /**
     * The whole login answer is kept. Only its userId and authToken are sent on later calls.
     */
    private final JsonObject session;

    private OtherDevice(String baseUrl, JsonObject session) {
        this.baseUrl = baseUrl;
        this.session = session;
    }

    public static OtherDevice login(String baseUrl, String mailAddress, String password) {
        JsonObject login = new JsonObject();
        login.addProperty("mailAddress", mailAddress);
        login.addProperty("password", password);
        // Not authorized: the login request carries only the mail address and password.
        return new OtherDevice(baseUrl, call(baseUrl + "account/login", json(login)));
    }

    /** Posts the request with this user's userId and authToken added; returns the answer. */
    public JsonObject post(String path, JsonObject request) {
        return call(baseUrl + path, json(authorized(request)));
    }

    /** A multipart upload (chat/send/image, memo/send/image) as the app makes it. */
    public JsonObject postImage(String path, String requestPart, JsonObject request, String fileName, byte[] image) {
        return call(baseUrl + path, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(requestPart, null, json(authorized(request)))
                .addFormDataPart("img_file_name", null, RequestBody.create(MediaType.parse("application/json"), "\"" + fileName + "\""))
                .addFormDataPart("img_file", fileName, RequestBody.create(MediaType.parse("image/*"), image))
                .build());
    }

    private JsonObject authorized(JsonObject request) {
        // Changes the caller's request object. JsonObject.add replaces any userId or authToken
        // already in it.
        request.add("userId", session.get("userId"));
        request.add("authToken", session.get("authToken"));
        return request;
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json"), body.toString());
    }

    private static JsonObject call(String url, RequestBody body) {
        // A new client for each call; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // The HTTP status is not checked; any body is parsed. A body that is not a JSON object
            // throws IllegalStateException.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked, so a failed call fails the test.
            throw new AssertionError(e);
        }
    }
}
