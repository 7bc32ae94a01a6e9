package jp.ne.torletor.roller.db.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import jp.ne.torletor.roller.api.converter.ByteArrayDeserializer;
import jp.ne.torletor.roller.api.converter.DateConverter;

/**
 * Response messages as the server's JSON gives them, read with the converters that the app's
 * client registers (RetrofitServiceGenerator; RetrofitServiceGeneratorTest checks that part).
 * Single quotes in the JSON stand for double quotes.
 */
final class Messages {

    /**
     * These are the same Date and byte[] adapters the app's client registers, so fields parse here
     * as they do in the app.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, DateConverter.getInstance())
            .registerTypeHierarchyAdapter(byte[].class, ByteArrayDeserializer.getInstance())
            .create();

    private Messages() {
    }

    static <T> T read(String json, Class<T> type) {
        // Every single quote becomes a double quote, so the test JSON cannot hold an apostrophe
        // inside its text.
        return GSON.fromJson(json.replace('\'', '"'), type);
    }
}
