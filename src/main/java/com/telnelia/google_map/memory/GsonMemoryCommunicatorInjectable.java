/*
 * Persists settings in one private SharedPreferences file, storing primitives directly and storing
 * objects and lists as Gson JSON strings. Each set call commits at once and then pushes the key to
 * the preferences manager's settings observer. The int and string getters repair entries saved
 * with the other type by converting and rewriting them. Tariff count data goes through a Gson that
 * knows the Tariff subclasses, and InterfaceAdapter stores a declared type together with its
 * concrete class name.
 */
package com.telnelia.google_map.memory;

import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.telnelia.memory.interfaces.ISharedPreferencesProvider;
import com.telnelia.storage.IPreferencesManager;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffCounterManager;
import com.telnelia.quanetro.model.tariffs.TariffDistance;
import com.telnelia.quanetro.model.tariffs.TariffMinimum;
import com.telnelia.quanetro.model.tariffs.TariffPause;
import com.telnelia.quanetro.model.tariffs.TariffTime;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonMemoryCommunicatorInjectable implements IGsonMemoryCommunicator {

    private SharedPreferences sharedPreferences;
    private IPreferencesManager preferencesManager;
    private static final String STORE_FILE_NAME = "GMapMobileTaxiPref";

    /**
     * One editor, created in the constructor, is reused for every write, and each write commits
     * synchronously before the method returns.
     */
    private SharedPreferences.Editor editor;

    public GsonMemoryCommunicatorInjectable(ISharedPreferencesProvider provider, IPreferencesManager preferencesManager) {
        this.sharedPreferences = provider.getSharedPreferencesPrivateMode(STORE_FILE_NAME);
        this.editor = sharedPreferences.edit();
        this.preferencesManager = preferencesManager;
    }

    /**
     * A new Gson is built on each call, with the four Tariff subclasses registered so a Tariff
     * reference is written with a type label and read back as its subclass; nulls are written
     * explicitly.
     */
    private Gson getGsonAbleToParseTariffs() {
        GsonBuilder builder = new GsonBuilder();
        RuntimeTypeAdapterFactory<Tariff> factory = RuntimeTypeAdapterFactory.of(Tariff.class)
                .registerSubtype(TariffDistance.class)
                .registerSubtype(TariffPause.class)
                .registerSubtype(TariffTime.class)
                .registerSubtype(TariffMinimum.class);
        builder.registerTypeAdapterFactory(factory);
        builder.serializeNulls();
        return builder.create();
    }

    private void notifyObservers(String key) {
        preferencesManager.getSettingsObserver().onNext(key);
    }

    /**
     * Removes the three order and tariff keys, each with its own commit.
     */
    @Override
    public void cleanQuanetroData() {
        remove(Keys.TARIFF_COUNTER_INFO);
        remove(Keys.COMMON_QUANETRO_ORDER_INFO);
        remove(Keys.CURRENT_TARIFF);
    }

    /**
     * A missing key reads as an empty string, for which Gson returns null, so this returns null
     * rather than an empty list.
     */
    @Override
    public <T> ArrayList<T> get(String key, Type type) {
        return new Gson().fromJson(getString(key), type);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public TariffCounterManager.CountData getCountData() {
        return getGsonAbleToParseTariffs().fromJson(getString(Keys.COUNT_DATA), TariffCounterManager.CountData.class);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // The first catch handles a value saved as a String: text 42 returns 42 and rewrites the
        // key as an int, while text abc falls back to defaultValue and stores that; either rewrite
        // notifies observers.
        try {
            return sharedPreferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            Logr.e("key = " + key + e.getMessage());
            int updatedDefaultValue;
            try {
                updatedDefaultValue = Integer.parseInt(sharedPreferences.getString(key, ""));
            } catch (NumberFormatException nfe) {
                Logr.e("key = " + key + nfe.getMessage());
                updatedDefaultValue = defaultValue;
            }
            set(key, updatedDefaultValue);
            return updatedDefaultValue;
        } catch (NumberFormatException e) {
            Logr.e("key = " + key + e.getMessage());
            set(key, defaultValue);
            return defaultValue;
        }
    }

    @Override
    public <T> List<T> getList(String key, Type type, Class<T> clazz) {
        List<T> response = new Gson().fromJson(getString(key), type);
        // Unlike get(key, type), a missing key gives an empty list, so callers can iterate without
        // a null check.
        return response == null ? new ArrayList<T>() : response;
    }

    @Override
    public String getString(String key) {
        try {
            // Missing keys read as an empty string. If the key holds an int, its decimal text is
            // returned and saved back as a string, so a stored 7 becomes "7".
            return sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            Logr.e("key = " + key + e.getMessage());
            String updatedDefaultValue = Integer.toString(sharedPreferences.getInt(key, 0));
            set(key, updatedDefaultValue);
            return updatedDefaultValue;
        } catch (NumberFormatException e) {
            Logr.e("key = " + key + e.getMessage());
            set(key, "");
            return "";
        }
    }

    @Override
    public void remove(String key) {
        // Unlike the set methods, removal commits but sends no observer notification.
        editor.remove(key);
        editor.commit();
    }

    @Override
    public void set(String key, String value) {
        // The commit comes before the notification, so a subscriber that reads the key inside
        // onNext sees the new value.
        editor.putString(key, value);
        editor.commit();
        notifyObservers(key);
    }

    /**
     * Uses the tariff-aware Gson so that getCountData can restore the Tariff subclasses.
     */
    @Override
    public void setCountData(TariffCounterManager.CountData value) {
        set(Keys.COUNT_DATA, getGsonAbleToParseTariffs().toJson(value));
    }

    /**
     * Stored as a JSON array by a plain Gson; reading it back needs the full list Type, such as a
     * TypeToken.
     */
    @Override
    public <T> void setList(String key, List<T> valueList) {
        set(key, new Gson().toJson(valueList));
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        return new Gson().fromJson(getString(key), clazz);
    }

    @Override
    public <T, Z> T get(String key, Class<T> clazz, Type clazzType) {
        // The adapter expects values of clazzType wrapped as type and data, the form written by
        // the four-argument set with the same clazzType.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(clazzType, new GsonMemoryCommunicatorInjectable.InterfaceAdapter<Z>());
        return gsonBuilder.create().fromJson(getString(key), clazz);
    }

    @Override
    public void set(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        notifyObservers(key);
    }

    @Override
    public void set(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
        notifyObservers(key);
    }

    @Override
    public void set(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        notifyObservers(key);
    }

    /**
     * Overloads matter here: an argument whose static type is String binds to set(String, String)
     * and is stored raw, while one typed as Object comes here and is stored as a quoted JSON
     * string.
     */
    @Override
    public void set(String key, Object object) {
        set(key, object, null);
    }

    @Override
    public void set(String key, Object object, ExclusionStrategy exclusionStrategy) {
        // serializeNulls keeps null fields as explicit JSON nulls, and a null strategy skips no
        // fields.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        if (exclusionStrategy != null) {
            gsonBuilder.setExclusionStrategies(exclusionStrategy);
        }
        set(key, gsonBuilder.create().toJson(object));
    }

    @Override
    public <T> void set(String key, Object object, ExclusionStrategy exclusionStrategy, Type clazzType) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        // Registers the wrapping adapter for the declared type clazzType, so the runtime class
        // name is saved next to the data.
        gsonBuilder.registerTypeAdapter(clazzType, new GsonMemoryCommunicatorInjectable.InterfaceAdapter<T>());
        if (exclusionStrategy != null) {
            gsonBuilder.setExclusionStrategies(exclusionStrategy);
        }
        set(key, gsonBuilder.create().toJson(object));
    }

    // Wraps values as {"type": className, "data": value} so the concrete class can be restored
    public static class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
        private InterfaceAdapter() {
        }

        @Override
        public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext
                jsonDeserializationContext) throws JsonParseException {
            // The element must be a JSON object or the cast throws ClassCastException; a missing
            // type or data member throws JsonParseException from the helper below.
            JsonObject jsonObject = (JsonObject) jsonElement;
            JsonElement typeName = get(jsonObject, "type");
            JsonElement data = get(jsonObject, "data");
            // The stored name is loaded with Class.forName, so renaming or moving a stored class
            // makes old entries fail to load.
            Type actualType = typeForName(typeName);
            return jsonDeserializationContext.deserialize(data, actualType);
        }

        @Override
        public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext
                jsonSerializationContext) {
            JsonObject retValue = new JsonObject();
            // Example: an object of class com.example.Foo whose field a is 1 is written as
            // {"type":"com.example.Foo","data":{"a":1}}.
            String className = src.getClass().getName();
            retValue.add("type", new JsonPrimitive(className));
            JsonElement elem = jsonSerializationContext.serialize(src);
            retValue.add("data", elem);
            return retValue;
        }

        /****** Helper method to get the class of the object to be deserialized *****/
        private Type typeForName(final JsonElement typeElem) {
            try {
                return Class.forName(typeElem.getAsString());
            } catch (final ClassNotFoundException e) {
                throw new JsonParseException(e);
            }
        }

        private JsonElement get(final JsonObject wrapper, final String memberName) {
            final JsonElement elem = wrapper.get(memberName);
            if (elem == null)
                throw new JsonParseException("no '" + memberName + "' member found in what was expected to be an interface wrapper");
            return elem;
        }
    }
}
