package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
