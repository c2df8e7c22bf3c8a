// Stand-in for Cloud Firestore's FieldValue: the write-time changes (increment, arrayUnion, arrayRemove, serverTimestamp) applied by the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.StandInMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FieldValue {

    enum Kind { INCREMENT, ARRAY_UNION, ARRAY_REMOVE, SERVER_TIMESTAMP }

    final Kind kind;
    final Object operand;

    private FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue increment(long delta) {
        return new FieldValue(Kind.INCREMENT, delta);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, StandInMapper.toStored(Arrays.asList(elements)));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, StandInMapper.toStored(Arrays.asList(elements)));
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    /** The field's new value, given its old one (null when the field is missing). */
    Object applyTo(Object old) {
        switch (kind) {
            case INCREMENT:
                if (old instanceof Long) {
                    // A long sum past Long.MAX_VALUE wraps around here, whereas Firestore caps
                    // integer increments at the ends of the long range.
                    return (Long) old + (Long) operand;
                }
                return old instanceof Number ? ((Number) old).doubleValue() + (Long) operand : operand;
            case SERVER_TIMESTAMP:
                // This takes the device clock when the write is applied, where Firestore uses the
                // server's time.
                return new Date();
            default:
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : (List<?>) operand) {
                    if (kind == Kind.ARRAY_REMOVE) {
                        list.removeIf(element::equals);
                    } else if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
        }
    }
}
