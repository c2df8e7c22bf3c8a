// Stands in for the FFmpeg wrapper's holder of the Context it was made with (the name its callers use).
package k.a.a;

import android.content.Context;

public class g_2$a {
    public final Context val$a;

    g_2$a(Context context) {
        val$a = context;
    }
}
