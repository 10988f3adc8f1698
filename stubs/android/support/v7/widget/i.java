// Stand-in for the obfuscated support library's switch widget: the platform android.widget.Switch.
package android.support.v7.widget;

import android.content.Context;
import android.widget.Switch;

public class i extends Switch {
    public i(Context context) {
        super(context);
    }
}
