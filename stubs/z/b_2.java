// Stand-in for the drawable look-up of the shrunk AndroidX core library's context helpers.
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
