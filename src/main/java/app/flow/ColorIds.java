/*
 * Copies the primary color resource id into a reassignable static field.
 */
package app.flow;

import androidx.annotation.ColorRes;

import com.torvavel.linearflow.R;

public abstract class ColorIds {
    public static @ColorRes int colorPrimary = R.color.colorPrimary;
}
