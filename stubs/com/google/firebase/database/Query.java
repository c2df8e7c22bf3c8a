// Stand-in for the Realtime Database's Query: ordering and limits over a node of the in-memory tree, and the value listeners on it.
package com.google.firebase.database;

import com.google.firebase.StandInMapper;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private String orderChild;
    private int limitLast = -1;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByChild(String child) {
        Query query = new Query(database, path);
        query.orderChild = child;
        query.limitLast = limitLast;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = new Query(database, path);
        query.orderChild = orderChild;
        query.limitLast = limit;
        return query;
    }

    /** Calls listener on the main looper with the current value, then again after every write that changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Watch watch = new Watch(this, listener);
        database.watches.add(watch);
        StandInTasks.post(watch);
        return listener;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        StandInTasks.post(() -> listener.onDataChange(snapshot()));
    }

    /** Detaches listener from every query at this location. */
    public void removeEventListener(ValueEventListener listener) {
        database.watches.removeIf(watch -> watch.listener == listener && watch.query.path.equals(path));
    }

    /** The node at this location, its children ordered (by key, or by orderChild then key) and cut to the last limitLast. */
    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        String[] keys = FirebaseDatabase.keys(path);
        Object value = database.read(path);
        if (value instanceof Map) {
            final Map<String, Object> children = (Map<String, Object>) value;
            List<String> order = new ArrayList<>(children.keySet());
            order.sort((a, b) -> {
                int byChild = orderChild == null ? 0 : StandInMapper.compare(childValue(children.get(a)), childValue(children.get(b)));
                return byChild != 0 ? byChild : DataSnapshot.compareKeys(a, b);
            });
            if (limitLast >= 0 && order.size() > limitLast) {
                order = order.subList(order.size() - limitLast, order.size());
            }
            LinkedHashMap<String, Object> ordered = new LinkedHashMap<>();
            for (String key : order) {
                ordered.put(key, children.get(key));
            }
            value = ordered;
        }
        return new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], value);
    }

    private Object childValue(Object node) {
        return node instanceof Map ? ((Map<?, ?>) node).get(orderChild) : null;
    }

    /** One attached value listener and the last value it heard. */
    static class Watch implements Runnable {
        final Query query;
        final ValueEventListener listener;
        private boolean heard;
        private Object last;

        Watch(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!query.database.watches.contains(this)) {
                return;
            }
            DataSnapshot snapshot = query.snapshot();
            if (!heard || !Objects.equals(last, snapshot.value)) {
                heard = true;
                last = snapshot.value;
                listener.onDataChange(snapshot);
            }
        }
    }
}
