/*
 * Collects int-keyed values into an insertion-ordered map and snapshots them into ValueSet
 * objects. Every typed put and add method funnels into putValue, so the last write for a key wins
 * while that key keeps its first position. build copies the map, so later puts do not reach sets
 * already built. from seeds a builder from an existing set: it copies the raw map for sets built
 * here and reads each key for any other set. Reads on a built set call ValueGetter entries and
 * turn missing or mismatched values into null, 0 or false.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds value sets (maps from int keys). Its callers use two vocabularies for the same things:
 * put* and add*, createWithCapacity and createWithSize, DEFAULT_BRIDGE and EMPTY_BRIDGE.
 */
public final class ValueSetBuilder {

    /**
     * Wraps an empty map: size 0, and every read gives null, 0 or false.
     */
    public static final ValueSet DEFAULT_VALUE_SET = new MapValueSet(Collections.emptyMap());

    /**
     * A bridge that answers every call with null and has no values.
     */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int code, ValueSet params, Class<T> clazz) {
            return null;
        }

        @Override
        public ValueSet values() {
            return DEFAULT_VALUE_SET;
        }
    };

    /**
     * The very same instance as DEFAULT_BRIDGE, so identity checks against either name agree.
     */
    public static final Bridge EMPTY_BRIDGE = DEFAULT_BRIDGE;

    /**
     * The builder's own mutable map; LinkedHashMap keeps keys() and toString in first-insertion
     * order.
     */
    private final Map<Integer, Object> values;

    /**
     * Stores the given map without copying, so each factory passes in a fresh one.
     */
    private ValueSetBuilder(Map<Integer, Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new LinkedHashMap<>());
    }

    public static ValueSetBuilder createWithCapacity(int capacity) {
        // The lower bound of 1 keeps zero or negative sizes away from LinkedHashMap, which throws
        // on a negative capacity; for example, -5 becomes 1.
        return new ValueSetBuilder(new LinkedHashMap<>(Math.max(1, capacity)));
    }

    public static ValueSetBuilder createWithSize(int size) {
        return createWithCapacity(size);
    }

    /**
     * A builder starting with the values of set (none for null).
     */
    public static ValueSetBuilder from(ValueSet set) {
        ValueSetBuilder builder = create();
        // Sets built here share their raw map, so ValueGetter entries are copied as getters rather
        // than as their current values.
        if (set instanceof MapValueSet) {
            builder.values.putAll(((MapValueSet) set).values);
        } else if (set != null) {
            // Other implementations are read key by key through objectValue with Object.class; a
            // null set leaves the builder empty.
            for (int key : set.keys()) {
                builder.values.put(key, set.objectValue(key, Object.class));
            }
        }
        return builder;
    }

    /**
     * A null value still stores the key, so containsKey reports it while the reads give null, 0 or
     * false.
     */
    public ValueSetBuilder putValue(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        return putValue(key, value);
    }

    /**
     * Stored as a Long, and intValue truncates it: 5000000000L reads back as 705032704.
     */
    public ValueSetBuilder putLong(int key, long value) {
        return putValue(key, value);
    }

    public ValueSetBuilder putFloat(int key, float value) {
        return putValue(key, value);
    }

    public ValueSetBuilder putDouble(int key, double value) {
        return putValue(key, value);
    }

    /**
     * booleanValue accepts only Boolean.TRUE, so a stored "true" string reads as false.
     */
    public ValueSetBuilder putBoolean(int key, boolean value) {
        return putValue(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return putValue(key, value);
    }

    public ValueSetBuilder putObject(int key, Object value) {
        return putValue(key, value);
    }

    /**
     * A map of parameters under one key.
     */
    public ValueSetBuilder putParams(int key, Map<?, ?> params) {
        // The map itself is stored, and build copies only the outer map, so built sets share this
        // params map.
        return putValue(key, params);
    }

    /**
     * The add methods are aliases that delegate to the matching put methods.
     */
    public ValueSetBuilder addInt(int key, int value) {
        return putInt(key, value);
    }

    public ValueSetBuilder addString(int key, String value) {
        return putString(key, value);
    }

    public ValueSetBuilder addObject(int key, Object value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        // A fresh LinkedHashMap per set isolates the keys, but the stored value objects are
        // shared.
        return new MapValueSet(new LinkedHashMap<>(values));
    }

    /**
     * from detects this private class to take its direct-copy path.
     */
    private static final class MapValueSet implements ValueSet {
        private final Map<Integer, Object> values;

        MapValueSet(Map<Integer, Object> values) {
            this.values = values;
        }

        /**
         * A ValueGetter is called again on every read, so its value can differ between reads.
         */
        private Object read(int key) {
            Object value = values.get(key);
            return value instanceof ValueGetter ? ((ValueGetter) value).get() : value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> clazz) {
            Object value = read(key);
            // A null class or a type mismatch gives null instead of a ClassCastException; for
            // example, an Integer asked for as String gives null.
            return clazz != null && clazz.isInstance(value) ? clazz.cast(value) : null;
        }

        @Override
        public int intValue(int key) {
            Object value = read(key);
            // A missing or non-numeric value gives 0, and Double 2.9 truncates to 2.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            return Boolean.TRUE.equals(read(key));
        }

        @Override
        public boolean containsKey(int key) {
            // Checks the raw map, so a key holding null still counts as present.
            return values.containsKey(key);
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public boolean isEmpty() {
            return values.isEmpty();
        }

        @Override
        public int[] keys() {
            // Keys come out in first-insertion order, unboxed into a new array.
            return values.keySet().stream().mapToInt(Integer::intValue).toArray();
        }

        @Override
        public String toString() {
            return "ValueSet" + values;
        }
    }

    @Override
    public String toString() {
        // Shows only the keys, unlike the built set's toString, which shows its entries.
        return "ValueSetBuilder" + Arrays.toString(values.keySet().toArray());
    }
}
