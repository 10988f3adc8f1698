// Stand-in for the obfuscated Firebase Realtime Database client: plays Path
// (a list of key segments into the JSON tree; empty at the root).
package com.google.android.gms.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class jr {
    private static final jr ROOT = new jr(Collections.<String>emptyList());

    private final List<String> segments;

    private jr(List<String> segments) {
        this.segments = segments;
    }

    /** The root path. */
    public static jr a() {
        return ROOT;
    }

    /** This path extended by a child key; "a/b" adds two segments, empty pieces are skipped. */
    public jr a(String child) {
        List<String> next = new ArrayList<>(segments);
        for (String piece : child.split("/")) {
            if (!piece.isEmpty()) next.add(piece);
        }
        return new jr(Collections.unmodifiableList(next));
    }

    public List<String> segments() {
        return segments;
    }
}
