/*
 * registerSubtype records subtypes by label before any Gson instance asks for an adapter. When
 * asked for the base type, create copies those entries into two lookup maps and one delegate
 * adapter per subtype. The returned adapter chooses the subtype from the runtime class on write
 * and from the label on read. Subtypes registered after create has run for a given Gson are not in
 * that adapter's copied maps.
 */
package com.telnelia.google_map.memory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes values declared as the base type as JSON objects with an extra "type" member holding the
 * simple class name of the registered subtype, and uses that member to pick the subtype on read.
 * Only subtypes registered here can be written or read.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    /**
     * A subtype must not serialize its own member with this name, because on write that member
     * would replace the label added first.
     */
    private static final String TYPE_FIELD_NAME = "type";

    private final Class<T> baseType;
    /**
     * The keys are simple class names, so two registered subtypes with the same simple name in
     * different packages collide, and the later registration replaces the earlier one.
     */
    private final Map<String, Class<? extends T>> labelToSubtype = new HashMap<>();

    private RuntimeTypeAdapterFactory(Class<T> baseType) {
        this.baseType = baseType;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType);
    }

    /**
     * Returns this so registrations can be chained, e.g.
     * of(Base.class).registerSubtype(A.class).registerSubtype(B.class); registering the same class
     * twice just stores the same entry again.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype) {
        labelToSubtype.put(subtype.getSimpleName(), subtype);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the base type itself is handled; fields declared as a subtype use Gson's own adapter.
        if (type.getRawType() != baseType) {
            return null;
        }
        // The label is inserted into and removed from raw JSON trees, so values pass through this
        // element adapter on both sides.
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> labelToDelegate = new HashMap<>();
        final Map<Class<?>, String> subtypeToLabel = new HashMap<>();
        for (Map.Entry<String, Class<? extends T>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory and returns the adapter that later factories
            // would give, so each subtype is written with its own plain fields.
            labelToDelegate.put(entry.getKey(), gson.getDelegateAdapter(this, TypeToken.get(entry.getValue())));
            subtypeToLabel.put(entry.getValue(), entry.getKey());
        }

        // The nullSafe wrapper writes null values as JSON null and reads JSON null as null without
        // calling write or read, so value.getClass() below never sees null.
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // Lookup is by exact runtime class, so an instance of a subclass of a registered
                // subtype is rejected unless that subclass is registered itself.
                String label = subtypeToLabel.get(value.getClass());
                if (label == null) {
                    throw new JsonParseException("Subtype " + value.getClass().getName() + " of " + baseType.getName() + " is not registered");
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                // The delegate's output must be a JSON object; getAsJsonObject throws
                // IllegalStateException for a primitive or an array.
                JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
                JsonObject result = new JsonObject();
                // The label goes in first so it leads the written object; e.g. a registered Circle
                // with radius 2 becomes {"type":"Circle","radius":2}.
                result.add(TYPE_FIELD_NAME, new JsonPrimitive(label));
                for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                    result.add(field.getKey(), field.getValue());
                }
                elementAdapter.write(out, result);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                // Removing the label before delegating means the subtype adapter never sees a
                // "type" member; a value that is not a JSON object fails here in getAsJsonObject.
                JsonElement labelElement = element.getAsJsonObject().remove(TYPE_FIELD_NAME);
                if (labelElement == null) {
                    throw new JsonParseException("No '" + TYPE_FIELD_NAME + "' member in a value of " + baseType.getName());
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(labelElement.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("Subtype " + labelElement.getAsString() + " of " + baseType.getName() + " is not registered");
                }
                return delegate.fromJsonTree(element);
            }
        }.nullSafe();
    }
}
