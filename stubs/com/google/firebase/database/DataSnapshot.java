// Stand-in for the Realtime Database's DataSnapshot: a copy of one node of the in-memory tree.
package com.google.firebase.database;

import com.google.firebase.StandInMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** The node's value, null when there is none; a LinkedHashMap keeps the order a query gave its children. */
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String[] keys = FirebaseDatabase.keys(path);
        for (String name : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return new DataSnapshot(keys.length == 0 ? key : keys[keys.length - 1], node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /** The children in order: as the query ordered them, else by key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object name : ((Map<?, ?>) value).keySet()) {
                keys.add((String) name);
            }
            if (!(value instanceof LinkedHashMap)) {
                keys.sort(DataSnapshot::compareKeys);
            }
            for (String name : keys) {
                children.add(new DataSnapshot(name, ((Map<?, ?>) value).get(name)));
            }
        }
        return children;
    }

    public Object getValue() {
        return value;
    }

    /** The value as valueType: a model filled through its setters and public fields, or a converted number or string. */
    public <T> T getValue(Class<T> valueType) {
        return StandInMapper.to(value, valueType);
    }

    /** Keys that are integers come first, in numeric order, then the others as strings. */
    static int compareKeys(String a, String b) {
        boolean aNumber = a.matches("-?\\d{1,9}");
        boolean bNumber = b.matches("-?\\d{1,9}");
        if (aNumber && bNumber) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        return aNumber != bNumber ? (aNumber ? -1 : 1) : a.compareTo(b);
    }
}
