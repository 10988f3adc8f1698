// Stand-in for the obfuscated support library's text view: the platform android.widget.TextView.
package android.support.v7.widget;

import android.content.Context;
import android.widget.TextView;

public class aa extends TextView {
    public aa(Context context) {
        super(context);
    }
}
