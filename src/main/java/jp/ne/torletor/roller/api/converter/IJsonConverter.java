/*
 * Joins Gson's serializer and deserializer with Serializable, so one object such as DateConverter
 * handles both directions of a type.
 */
package jp.ne.torletor.roller.api.converter;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.io.Serializable;

public interface IJsonConverter<T> extends JsonSerializer<T>, JsonDeserializer<T>, Serializable {

}
