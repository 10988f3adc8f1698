// Stand-in for the obfuscated Firebase Realtime Database client: plays DatabaseReference
// (a path into the tree; registering a listener reads the JSON file named by f.SETTING and
// answers at once, on the calling thread, with the value at the path or with an error).
package com.google.firebase.database;

import com.google.android.gms.c.jr;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class d {
    private final f.Repo repo;
    private final jr path;

    public d(f.Repo repo, jr path) {
        this.repo = repo;
        this.path = path;
    }

    /** A child reference; "a/b" names a grandchild. */
    public d a(String child) {
        return new d(repo, path.a(child));
    }

    /** Registers a value listener: answers with the value at this path, or with an error. */
    public void a(m listener) {
        Object value;
        try {
            value = valueAt(readTree());
        } catch (Exception e) {
            String why = e.toString().trim();  // org.json quotes the whole input; keep it short
            if (why.length() > 200) why = why.substring(0, 200) + "...";
            listener.a(new b("database unreachable: " + why));
            return;
        }
        listener.a(new a(value));
    }

    private Object readTree() throws Exception {
        String location = repo.location;
        if (location == null || location.isEmpty()) {
            throw new IllegalStateException("no database location (system property " + f.SETTING + ")");
        }
        String text = new String(Files.readAllBytes(Paths.get(location)), StandardCharsets.UTF_8);
        JSONTokener tokener = new JSONTokener(text);
        Object tree = tokener.nextValue();
        if (tokener.nextClean() != 0) throw tokener.syntaxError("trailing text after the JSON value");
        return tree;
    }

    /** The value at this path; JSON null and an absent key give null. */
    private Object valueAt(Object node) {
        for (String segment : path.segments()) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }
}
