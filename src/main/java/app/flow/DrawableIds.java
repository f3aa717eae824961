/*
 * Holds the back and next step icon drawable ids as reassignable static fields.
 */
package app.flow;

import androidx.annotation.DrawableRes;

import com.torvavel.linearflow.R;

public abstract class DrawableIds {
    public static @DrawableRes int iconBack = R.drawable.ic_step_back;
    public static @DrawableRes int iconNext = R.drawable.ic_step_next;
}
