// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document's fields as read from the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.StandInMapper;

import java.util.Map;

public class DocumentSnapshot {

    final String id;
    /** The fields, null when the document does not exist. */
    final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    public boolean contains(String field) {
        return fields != null && fields.containsKey(field);
    }

    public String getString(String field) {
        return fields == null ? null : (String) fields.get(field);
    }

    public Long getLong(String field) {
        Object value = fields == null ? null : fields.get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    /** The document as a new model of valueType, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : StandInMapper.toObject(fields, valueType);
    }
}
