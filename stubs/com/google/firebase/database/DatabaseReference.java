// Stand-in for the Firebase Realtime Database client's DatabaseReference (a path into the tree;
// registering a listener reads the JSON file named by FirebaseDatabase.SETTING and answers at
// once, on the calling thread, with the value at the path or with an error).
package com.google.firebase.database;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class DatabaseReference {
    private final String location;
    private final String[] path;

    DatabaseReference(String location, String[] path) {
        this.location = location;
        this.path = path;
    }

    /** A child reference; "a/b" names a grandchild, empty pieces are skipped. */
    public DatabaseReference child(String child) {
        List<String> next = new ArrayList<>(Arrays.asList(path));
        // No characters are rejected, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
        for (String piece : child.split("/")) {
            if (!piece.isEmpty()) next.add(piece);
        }
        return new DatabaseReference(location, next.toArray(new String[0]));
    }

    /** Answers the listener once: with the value at this path, or with an error. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        try {
            value = valueAt(readTree());
        } catch (Exception e) {
            String why = e.toString().trim();  // org.json quotes the whole input; keep it short
            if (why.length() > 200) why = why.substring(0, 200) + "...";
            // A failed read cancels at once, unlike Firebase, which waits for a connection while
            // offline.
            listener.onCancelled(new DatabaseError("database unreachable: " + why));
            return;
        }
        // This runs before returning, unlike Firebase, which answers later on the main thread.
        listener.onDataChange(new DataSnapshot(value));
    }

    private Object readTree() throws Exception {
        if (location == null || location.isEmpty()) {
            throw new IllegalStateException("no database location (system property "
                    + FirebaseDatabase.SETTING + ")");
        }
        String text = new String(Files.readAllBytes(Paths.get(location)), StandardCharsets.UTF_8);
        JSONTokener tokener = new JSONTokener(text);
        Object tree = tokener.nextValue();
        if (tokener.nextClean() != 0) throw tokener.syntaxError("trailing text after the JSON value");
        return tree;
    }

    /** The value at this path; JSON null and an absent key give null. */
    private Object valueAt(Object node) {
        for (String segment : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }
}
