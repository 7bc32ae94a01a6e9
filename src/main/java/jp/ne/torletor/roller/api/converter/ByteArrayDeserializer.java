/*
 * Turns a Base64 string in JSON into a byte array when Gson reads a byte[] value. A single
 * stateless instance is returned from getInstance, so one object can be shared by every Gson
 * configuration that registers it.
 */
package jp.ne.torletor.roller.api.converter;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ByteArrayDeserializer implements JsonDeserializer<byte[]> {

    /**
     * Built once when the class loads. The class has no fields, so sharing it between threads
     * needs no locking.
     */
    private static final ByteArrayDeserializer INSTANCE = new ByteArrayDeserializer();

    public static ByteArrayDeserializer getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // json.getAsString fails if the element is not a single string-like value. Base64.decode
        // throws IllegalArgumentException on malformed input. For example, "AQID" yields the three
        // bytes 1, 2, 3.
        return json == null ? null : Base64.decode(json.getAsString(), Base64.NO_WRAP);
    }
}
