/*
 * Contract for a key-value store that keeps primitives as they are and other objects as Gson JSON,
 * together with reserved key names, a field-level exclusion annotation and the strategy that
 * applies it.
 */
package com.telnelia.google_map.memory;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import com.telnelia.quanetro.model.tariffs.TariffCounterManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface IGsonMemoryCommunicator {
    void cleanQuanetroData();

    <T> ArrayList<T> get(String key, Type clazzType);

    boolean getBoolean(String key, boolean defaultValue);

    TariffCounterManager.CountData getCountData();

    int getInt(String key, int defaultValue);

    <T> List<T> getList(String key, Type clazzType, Class<T> clazz);

    String getString(String key);
    void remove(String key);
    void set(String key, String value);
    void setCountData(TariffCounterManager.CountData value);
    <T> void setList(String key, List<T> valueList);
    <T> T get(String key, Class<T> clazz);
    <T, Z> T get(String key, Class<T> clazz, Type clazzType);
    void set(String key, int value);
    void set(String key, long value);
    void set(String key, boolean value);
    void set(String key, Object object);
    void set(String key, Object object, ExclusionStrategy exclusionStrategy);
    <T> void set(String key, Object object, ExclusionStrategy exclusionStrategy, Type clazzType);

    /**
     * Stored entries are found by these string values, not by the constant names, so changing a
     * value leaves data saved under the old key unreachable.
     */
    interface Keys {
        String TARIFF_COUNTER_INFO = "TARIFF__COUNTER_INFO";
        String COMMON_QUANETRO_ORDER_INFO = "COMMON__QUANETRO_ORDER_INFO";
        String CURRENT_TARIFF = "CURRENT__TARIFF_";
        String COUNT_DATA = "COUNT_DATA";
    }

    /**
     * Runtime retention is required because the strategy reads the annotation by reflection during
     * serialization.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Exclude {
    }

    class AnnotationExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }


        /**
         * Skips fields marked with {@link Exclude}
         */
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Marked fields are left out of the JSON written by the set methods that take this
            // strategy, so on reading they are not filled from stored data.
            return f.getAnnotation(Exclude.class) != null;
        }
    }
}
