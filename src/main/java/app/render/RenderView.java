package app.render;

/** Holds the Size a Renderer measures to. */
public final class RenderView {
    private RenderView() {
    }

    /** A measured size in pixels. */
    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
