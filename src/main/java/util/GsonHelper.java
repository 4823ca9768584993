/*
 * Provides one lazily built Gson that reads booleans from JSON numbers and strings as well as from
 * JSON booleans. getGson builds it on first use and registers booleanAdapter for both Boolean and
 * boolean, then returns the same object on later calls. A value already stored in the public gson
 * field is returned as is.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHelper {

    public static Gson gson;

    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader reader) throws IOException {
            JsonToken peek = reader.peek();
            switch (peek) {
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                case NUMBER:
                    // Any nonzero integer reads as true, so 1 and -1 are both true. A string is
                    // true only for "true" in any letter case, and any other string reads as
                    // false.
                    return reader.nextInt() != 0;
                case STRING:
                    return Boolean.parseBoolean(reader.nextString());
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }

        @Override
        public void write(JsonWriter writer, Boolean value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    };

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Boolean.class, booleanAdapter);
            builder.registerTypeAdapter(boolean.class, booleanAdapter);
            gson = builder.create();
        }
        return gson;
    }

}
