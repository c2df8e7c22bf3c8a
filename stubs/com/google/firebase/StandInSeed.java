// Stand-in support for the Firestore and Realtime Database stand-ins: the data they start with, read from one JSON file.
//
// The file is named by the system property norsarix.seed (no property: both start empty). Format:
// {
//   "firestore": { "<collection>": { "<documentId>": { "<field>": <value>, ...,
//                                                     "__collections": { "<sub-collection>": { "<documentId>": {...} } } } } },
//   "database":  { <the Realtime Database tree, from the root> }
// }
// Values: strings, booleans, null, whole numbers (kept as Long), decimals (Double), arrays (ArrayList), objects (HashMap).
// A date (Firestore timestamp) is written as {"__date": <epoch milliseconds>}.
package com.google.firebase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StandInSeed {

    public static final String PROPERTY = "norsarix.seed";

    private StandInSeed() {
    }

    /** The top-level object under key ("firestore" or "database") of the seed file, empty when there is none. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> section(String key) {
        String file = System.getProperty(PROPERTY);
        if (file == null || file.isEmpty()) {
            return new HashMap<>();
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            Object section = convert(root.opt(key));
            return section instanceof Map ? (Map<String, Object>) section : new HashMap<>();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the seed file " + file + ": " + e.getMessage(), e);
        }
    }

    private static Object convert(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("__date")) {
                return new Date(object.getLong("__date"));
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, convert(object.get(name)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
