package com.dradatia.libbase.photoview;

import android.view.View;

/** Runs a task on the view's next animation frame. */
final class RunnablePoster {
    private RunnablePoster() {
    }

    static void post(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
