// Part of the Cloud Firestore stand-in: maps objects to document fields and back through public
// getters / setters and public fields (property "foo" for getFoo / isFoo / setFoo), as the real
// client's mapper does; Date values are stored as Timestamp.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {
    private DocumentMapper() {
    }

    static Map<String, Object> toMap(Object pojo) {
        Object v = toValue(pojo);
        if (!(v instanceof Map)) {
            throw new IllegalArgumentException("Document data must be an object: " + pojo);
        }
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v;
        return m;
    }

    static Object toValue(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp) {
            return o;
        }
        if (o instanceof Number) {
            return (o instanceof Double || o instanceof Float) ? (Object) ((Number) o).doubleValue() : (Object) ((Number) o).longValue();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Non-String map keys are turned into strings here; Firestore's mapper rejects
                // them.
                m.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
            return m;
        }
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) {
                l.add(toValue(x));
            }
            return l;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Method method : o.getClass().getMethods()) {
            String property = getterProperty(method);
            if (property == null) {
                continue;
            }
            // Firestore's mapper fails when a getter throws; here that property is just left out.
            try {
                m.put(property, toValue(method.invoke(o)));
            } catch (Exception ignored) {
                // a computed getter that fails is not a stored property
            }
        }
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    m.put(f.getName(), toValue(f.get(o)));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return m;
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) {
            return decapitalize(n.substring(3));
        }
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(n.substring(2));
        }
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> clazz) {
        return (T) convert(data, clazz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (value == null) {
            if (raw == boolean.class) return false;
            if (raw.isPrimitive()) return convert(0L, raw);
            return null;
        }
        if (raw == Object.class) return value;
        // Firestore's mapper fails on a non-String value; here any value becomes its
        // String.valueOf text, and a Timestamp gives Object's default text.
        if (raw == String.class) return value instanceof Timestamp ? value.toString() : String.valueOf(value);
        // The value is returned without a type check; Firestore's mapper fails on a non-Boolean.
        if (raw == boolean.class || raw == Boolean.class) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // Out-of-range numbers wrap silently here; Firestore's mapper throws for values
            // outside the int range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
        }
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        // Any value is passed through; Firestore's mapper accepts only a Timestamp or Date here.
        if (raw == Timestamp.class) return value;
        if (raw.isEnum()) return Enum.valueOf((Class) raw, (String) value);
        if (Collection.class.isAssignableFrom(raw) && value instanceof List) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) value) {
                l.add(convert(x, element));
            }
            return l;
        }
        if (Map.class.isAssignableFrom(raw)) return value;
        if (value instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) value;
            try {
                Object o = raw.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Object> e : m.entrySet()) {
                    setProperty(o, e.getKey(), e.getValue());
                }
                return o;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object of " + raw.getName(), e);
            }
        }
        throw new RuntimeException("Could not convert " + value + " to " + raw.getName());
    }

    private static void setProperty(Object o, String property, Object value) throws ReflectiveOperationException {
        if (property.isEmpty()) return;
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                m.invoke(o, convert(value, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        try {
            Field f = o.getClass().getField(property);
            if (!Modifier.isStatic(f.getModifiers())) {
                f.set(o, convert(value, f.getGenericType()));
            }
        } catch (NoSuchFieldException ignored) {
            // unknown properties are ignored
        }
    }

    @SuppressWarnings("unchecked")
    static Object getPath(Map<String, Object> doc, String path) {
        Object cur = doc;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<String, Object>) cur).get(part);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> doc, String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> cur = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        cur.put(parts[parts.length - 1], value);
    }

    // numbers compare as doubles and timestamps as dates
    static Object normalize(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Timestamp) return ((Timestamp) v).toDate();
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopy(Map<String, Object> m) {
        return (Map<String, Object>) copy(m);
    }

    private static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> c = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) c.put((String) e.getKey(), copy(e.getValue()));
            return c;
        }
        if (v instanceof List) {
            List<Object> c = new ArrayList<>();
            for (Object x : (List<?>) v) c.add(copy(x));
            return c;
        }
        return v;
    }
}
