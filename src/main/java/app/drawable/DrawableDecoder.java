package app.drawable;

import android.graphics.drawable.Drawable;

import decoding.DecodeOptions;
import decoding.SourceDecoder;

import resource.CachedResource;

public class DrawableDecoder implements SourceDecoder {
    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // The source is cast unchecked, so a non-Drawable throws here instead of returning false.
        return this.isDecodable((Drawable)source, options);
    }

    @Override
    public CachedResource decode(Object source, int width, int height, DecodeOptions options) {
        return this.decodeDrawable((Drawable)source, width, height, options);
    }

    /**
     * Accepts every drawable. Size and options are ignored, and decoding only wraps the source.
     */
    public boolean isDecodable(Drawable source, DecodeOptions options) {
        return true;
    }

    public CachedResource decodeDrawable(Drawable source, int width, int height, DecodeOptions options) {
        return DrawableResource.create(source);
    }
}
