// Stand-in for uCrop's UCrop: only what this app calls; the image comes back uncropped.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

/** start copies the source image to the destination and reports REQUEST_CROP to the fragment at once. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Uri source, destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        int result = Activity.RESULT_OK;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            result = Activity.RESULT_CANCELED;
        }
        fragment.onActivityResult(REQUEST_CROP, result, new Intent().setData(destination));
    }

    public static class Options {
        public void setCircleDimmedLayer(boolean value) {
        }

        public void setHideBottomControls(boolean value) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }
    }
}
