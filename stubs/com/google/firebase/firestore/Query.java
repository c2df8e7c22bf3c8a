// Stand-in for Cloud Firestore's Query: filters, ordering, limit and cursor run over the in-memory store, with snapshot listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInMapper;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    /** The path of the queried collection. */
    final String path;
    /** Each filter: field, value, and whether the field is an array that must contain the value. */
    private final List<Object[]> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot after;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        query.limit = limit;
        query.after = after;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filters.add(new Object[]{field, StandInMapper.toStored(value), false});
        return query;
    }

    public Query whereArrayContains(String field, Object value) {
        Query query = copy();
        query.filters.add(new Object[]{field, StandInMapper.toStored(value), true});
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.orderDirections.add(direction);
        return query;
    }

    public Query limit(long limit) {
        Query query = copy();
        // A limit of zero keeps no documents and a negative one removes the limit, whereas
        // Firestore's limit throws IllegalArgumentException for any value not above zero.
        query.limit = limit;
        return query;
    }

    /** Starts the results after the given document's place in this query's order. */
    public Query startAfter(DocumentSnapshot document) {
        Query query = copy();
        query.after = document;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        return StandInTasks.result(new QuerySnapshot(documents, changes(null, documents)));
    }

    /** Calls listener on the main looper with the current results, then again after every write that changes them. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Runnable watcher = new Runnable() {
            private List<QueryDocumentSnapshot> last;

            @Override
            public void run() {
                if (!firestore.watchers.contains(this)) {
                    return;
                }
                List<QueryDocumentSnapshot> documents = Query.this.run();
                List<DocumentChange> changes = changes(last, documents);
                if (last == null || !changes.isEmpty()) {
                    last = documents;
                    listener.onEvent(new QuerySnapshot(documents, changes), null);
                }
            }
        };
        firestore.watchers.add(watcher);
        StandInTasks.post(watcher);
        return () -> firestore.watchers.remove(watcher);
    }

    private List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = path + "/";
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String documentPath = entry.getKey();
            if (documentPath.startsWith(prefix) && documentPath.indexOf('/', prefix.length()) < 0 && matches(entry.getValue())) {
                found.add(new QueryDocumentSnapshot(documentPath.substring(prefix.length()), DocumentReference.copy(entry.getValue())));
            }
        }
        found.sort(this::compare);
        if (after != null) {
            found.removeIf(document -> compare(document, after) <= 0);
        }
        return limit >= 0 && found.size() > limit ? new ArrayList<>(found.subList(0, (int) limit)) : found;
    }

    @SuppressWarnings("unchecked")
    private boolean matches(Map<String, Object> fields) {
        for (Object[] filter : filters) {
            // A dotted field path ("a.b") reads inside the map field a.
            Map<String, Object> holder = fields;
            String key = (String) filter[0];
            while (key.indexOf('.') > 0 && holder.get(key.substring(0, key.indexOf('.'))) instanceof Map) {
                holder = (Map<String, Object>) holder.get(key.substring(0, key.indexOf('.')));
                key = key.substring(key.indexOf('.') + 1);
            }
            Object value = holder.get(key);
            boolean arrayContains = (Boolean) filter[2];
            // Equality and array-contains use Objects.equals on the values as StandInMapper stores
            // them, so Long 1 does not match Double 1.0 here, though Firestore treats them as
            // equal numbers.
            if (!holder.containsKey(key)
                    || (arrayContains ? !(value instanceof List && ((List<?>) value).contains(filter[1])) : !Objects.equals(value, filter[1]))) {
                return false;
            }
        }
        // Ordering by a field leaves out the documents that lack it.
        for (String field : orderFields) {
            // Only the filters read dotted field paths. Here and in compare, orderBy fields are
            // looked up as single top-level keys, unlike Firestore, which resolves "a.b" inside
            // the map a.
            if (!fields.containsKey(field)) {
                return false;
            }
        }
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int order = StandInMapper.compare(a.fields.get(orderFields.get(i)), b.fields.get(orderFields.get(i)));
            if (order != 0) {
                return orderDirections.get(i) == Direction.DESCENDING ? -order : order;
            }
        }
        // Ties go by document id, in the direction of the last ordering.
        int order = a.id.compareTo(b.id);
        return !orderDirections.isEmpty() && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING ? -order : order;
    }

    /** What changed from the old results to the new ones; everything is ADDED when there were none before. */
    private static List<DocumentChange> changes(List<QueryDocumentSnapshot> old, List<QueryDocumentSnapshot> now) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> before = new HashMap<>();
        Map<String, QueryDocumentSnapshot> current = new HashMap<>();
        for (QueryDocumentSnapshot document : now) {
            current.put(document.id, document);
        }
        if (old != null) {
            for (QueryDocumentSnapshot document : old) {
                before.put(document.id, document);
                if (!current.containsKey(document.id)) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document));
                }
            }
        }
        for (QueryDocumentSnapshot document : now) {
            QueryDocumentSnapshot previous = before.get(document.id);
            if (previous == null) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            } else if (!previous.fields.equals(document.fields)) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
            }
        }
        return changes;
    }
}
