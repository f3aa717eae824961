// Stand-in for zhpan viewpagerindicator's IndicatorOptions: only what this app calls.
package options;

public class IndicatorOptions {
    private float normalSliderWidth, sliderGap;

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public void setNormalSliderWidth(float normalSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }
}
