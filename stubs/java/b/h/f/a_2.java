package b.h.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Short name of androidx.core's ContextCompat; a(context, id) = getColor. */
public final class a_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
