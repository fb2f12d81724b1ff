package com.velmevo.core.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Result of replies with no or loosely typed data. It keeps the raw result JSON; getObj turns it
 * into the class asked for.
 */
@JsonAdapter(Placeholder.Deserializer.class)
public class Placeholder {
    private JsonElement json;

    public <T> T getObj(Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static class Deserializer implements JsonDeserializer<Placeholder> {
        @Override
        public Placeholder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Placeholder placeholder = new Placeholder();
            placeholder.json = json;
            return placeholder;
        }
    }
}
