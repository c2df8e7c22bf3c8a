// Stand-in for the object mapping of Firestore and the Realtime Database: stored values, and the app's models read and written through their getters, setters and public fields.
package com.google.firebase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMapper {

    private StandInMapper() {
    }

    /**
     * A fresh copy of value as the stores keep it: whole numbers as Long, others as Double, lists as ArrayList,
     * maps as HashMap, and any other object (a model) as the map of its properties.
     */
    public static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Date) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(toStored(element));
            }
            return list;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return toMap(value);
    }

    /** The properties of a model: its public fields by name, and getX()/isX() as "x" (user_name for getUser_name). */
    public static Map<String, Object> toMap(Object model) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            for (Field field : model.getClass().getFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    map.put(field.getName(), toStored(field.get(model)));
                }
            }
            for (Method method : model.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length > 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    map.put(decapitalize(name.substring(3)), toStored(method.invoke(model)));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    map.put(decapitalize(name.substring(2)), toStored(method.invoke(model)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + model.getClass().getName() + ": " + e, e);
        }
        return map;
    }

    /** A stored value converted to type: numbers to the wanted width, maps into models through setX(...) or a public field x. */
    @SuppressWarnings("unchecked")
    public static <T> T to(Object value, Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // A Long outside the int range wraps here through intValue; Firebase's mapper throws
            // instead.
            if (raw == int.class || raw == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (raw == long.class || raw == Long.class) return (T) Long.valueOf(number.longValue());
            if (raw == double.class || raw == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (raw == float.class || raw == Float.class) return (T) Float.valueOf(number.floatValue());
            if (raw == short.class || raw == Short.class) return (T) Short.valueOf(number.shortValue());
            if (raw == Date.class) return (T) new Date(number.longValue());
        }
        // Any value becomes its String.valueOf text here, so a stored 42L read as String gives
        // "42"; Firebase's mapper throws on a non-string value.
        if (raw == String.class) {
            return (T) String.valueOf(value);
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(to(item, element));
            }
            return (T) list;
        }
        if (value instanceof Map && raw.isAssignableFrom(HashMap.class)) {
            return (T) new HashMap<>((Map<String, Object>) value);
        }
        if (value instanceof Map) {
            return (T) toObject((Map<String, Object>) value, raw);
        }
        if (raw.isPrimitive() || raw.isInstance(value)) {
            return (T) value;
        }
        throw new IllegalArgumentException("Cannot convert a " + value.getClass().getName() + " to " + raw.getName());
    }

    /** A new model of type (no-arg constructor) with each field of data set through its setter or public field. */
    public static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                if (!set(model, "set" + capitalize(name), name, entry.getValue()) && name.startsWith("is") && name.length() > 2) {
                    set(model, "set" + name.substring(2), name, entry.getValue());
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map into " + type.getName() + ": " + e, e);
        }
    }

    private static boolean set(Object model, String setter, String field, Object value) throws ReflectiveOperationException {
        for (Method method : model.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                Object converted = to(value, method.getGenericParameterTypes()[0]);
                if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
                    method.invoke(model, converted);
                }
                return true;
            }
        }
        try {
            Field target = model.getClass().getField(field);
            Object converted = to(value, target.getGenericType());
            if (!Modifier.isStatic(target.getModifiers()) && (converted != null || !target.getType().isPrimitive())) {
                target.set(model, converted);
            }
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /** Orders stored values: null, booleans, numbers, dates, strings, lists, maps; within a kind by value. */
    public static int compare(Object a, Object b) {
        int kind = Integer.compare(kind(a), kind(b));
        if (kind != 0) {
            return kind;
        }
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Long && b instanceof Long) return ((Long) a).compareTo((Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists and maps of the same kind compare as equal here, whereas Firestore orders arrays
        // element by element and maps by their entries.
        return 0;
    }

    private static int kind(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }

    private static String capitalize(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Lowercases only the first letter and keeps a name whose second letter is uppercase, so
     * getURL maps to "URL"; Firebase's mapper lowercases the whole leading run of capitals, giving
     * "url".
     */
    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
