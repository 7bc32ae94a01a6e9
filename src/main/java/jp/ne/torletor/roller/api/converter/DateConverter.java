/*
 * Converts java.util.Date to and from a JSON number of milliseconds since the epoch, in both
 * directions, for Gson. Callers share the single stateless instance from getInstance.
 */
package jp.ne.torletor.roller.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;
import java.util.Date;

public class DateConverter implements IJsonConverter<Date> {

    private static final DateConverter INSTANCE = new DateConverter();

    public static DateConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsLong also accepts a numeric string, so both 1500 and "1500" give a Date 1.5 seconds
        // after the epoch.
        return json == null ? null : new Date(json.getAsLong());
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the millisecond count as a plain JSON number, the same form deserialize reads
        // back.
        return src == null ? null : new JsonPrimitive(src.getTime());
    }
}
