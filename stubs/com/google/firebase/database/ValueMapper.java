// Part of the Firebase Realtime Database stand-in: turns written values (maps, lists, primitives, model
// objects by their fields) into tree nodes, and tree nodes back into plain values or model objects.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {
    private ValueMapper() {
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Every non-static, non-transient field is used, private ones included, while the
                // real Firebase mapper reads public fields and getters and honors @Exclude.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** A written value as a tree node: null, a leaf (Long, Double, String, Boolean) or a non-empty map. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into text here, while the real mapper rejects maps
                // with non-String keys.
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) {
                putChild(map, String.valueOf(i), items[i]);
            }
        } else {
            try {
                for (Field field : fields(value.getClass())) {
                    putChild(map, field.getName(), field.get(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) {
            items[i] = Array.get(array, i);
        }
        return items;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            map.put(key, child);
        }
    }

    /** A node as Firebase hands it out: Map, List (for keys 0..n), Long, Double, String or Boolean. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = FirebaseDatabase.asIndex((String) key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> plain = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            plain.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return plain;
    }

    /** A node as the given type: a boxed or primitive leaf, String, List, Map or a model class. */
    static Object toType(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class) {
            requireLeaf(node, raw);
            // Any leaf becomes text here, while the real mapper throws when the stored value is
            // not a String.
            return String.valueOf(node);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            requireLeaf(node, raw);
            // Non-Boolean leaves are parsed as text, so 1L gives false, while the real mapper
            // throws instead.
            return node instanceof Boolean ? node : Boolean.valueOf(String.valueOf(node));
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            requireLeaf(node, raw);
            // Text leaves are parsed and out-of-range values wrap silently, while the real mapper
            // throws in both cases.
            return toNumber(node instanceof Number ? (Number) node : Double.valueOf(String.valueOf(node)), raw);
        }
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            Object plain = toPlain(node);
            if (!(plain instanceof List)) {
                throw new IllegalArgumentException("Expected a List, got " + plain);
            }
            List<Object> list = new ArrayList<>();
            Type item = arguments != null ? arguments[0] : Object.class;
            int i = 0;
            for (Object ignored : (List<?>) plain) {
                list.add(toType(FirebaseDatabase.find(node, String.valueOf(i++)), item));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            requireMap(node, raw);
            Map<String, Object> map = new LinkedHashMap<>();
            Type value = arguments != null ? arguments[1] : Object.class;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                map.put((String) e.getKey(), toType(e.getValue(), value));
            }
            return map;
        }
        requireMap(node, raw);
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object model = constructor.newInstance();
            for (Field field : fields(raw)) {
                Object child = ((Map<?, ?>) node).get(field.getName());
                if (child != null) {
                    field.set(model, toType(child, field.getGenericType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            // Failures surface as IllegalArgumentException here, not as the DatabaseException the
            // real mapper throws.
            throw new IllegalArgumentException("Can't convert to " + raw.getName(), e);
        }
    }

    private static Object toNumber(Number n, Class<?> type) {
        if (type == Long.class || type == long.class) {
            return n.longValue();
        }
        if (type == Integer.class || type == int.class) {
            return n.intValue();
        }
        if (type == Short.class || type == short.class) {
            return n.shortValue();
        }
        if (type == Byte.class || type == byte.class) {
            return n.byteValue();
        }
        if (type == Float.class || type == float.class) {
            return n.floatValue();
        }
        if (type == Double.class || type == double.class || type == Number.class) {
            return n.doubleValue();
        }
        throw new IllegalArgumentException("Can't convert " + n + " to " + type.getName());
    }

    private static void requireLeaf(Object node, Class<?> type) {
        if (node instanceof Map) {
            throw new IllegalArgumentException("Can't convert a map to " + type.getName());
        }
    }

    private static void requireMap(Object node, Class<?> type) {
        if (!(node instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + node + " to " + type.getName());
        }
    }
}
