/*
 * Maps each FilterType to a display string resource, an icon drawable resource and a new GPU
 * filter object, each through its own switch. The name and icon switches are separate tables. A
 * type missing from either one falls to that switch's default, so its label becomes the none
 * string and its icon the generic filter drawable. createSelectedFilter is the only public way to
 * build a filter. It reads the current type from the FilterSettings singleton and passes it to the
 * private createFilter, which returns a fresh instance on every call.
 */
package com.jaltelio.videoeffect.filter;

import com.jaltelio.videoeffect.R;
import com.jaltelio.videoeffect.config.FilterSettings;
import com.jaltelio.videoeffect.glfilter.BarrelBlurFilter;
import com.jaltelio.videoeffect.glfilter.BilateralFilter;
import com.jaltelio.videoeffect.glfilter.BlackAndWhiteFilter;
import com.jaltelio.videoeffect.glfilter.BoxBlurFilter;
import com.jaltelio.videoeffect.glfilter.BulgeDistortionFilter;
import com.jaltelio.videoeffect.glfilter.CgaColorSpaceFilter;
import com.jaltelio.videoeffect.glfilter.ContrastFilter;
import com.jaltelio.videoeffect.glfilter.CrossProcessFilter;
import com.jaltelio.videoeffect.glfilter.GammaFilter;
import com.jaltelio.videoeffect.glfilter.GaussianBlurFilter;
import com.jaltelio.videoeffect.glfilter.GrayscaleFilter;
import com.jaltelio.videoeffect.glfilter.HazeFilter;
import com.jaltelio.videoeffect.glfilter.HueFilter;
import com.jaltelio.videoeffect.glfilter.InvertFilter;
import com.jaltelio.videoeffect.glfilter.MonochromeFilter;
import com.jaltelio.videoeffect.glfilter.OverlayFilter;
import com.jaltelio.videoeffect.glfilter.PosterizeFilter;
import com.jaltelio.videoeffect.glfilter.SepiaFilter;
import com.jaltelio.videoeffect.glfilter.SharpenFilter;
import com.jaltelio.videoeffect.glfilter.SketchFilter;
import com.jaltelio.videoeffect.glfilter.SphereRefractionFilter;
import com.jaltelio.videoeffect.glfilter.TemperatureFilter;
import com.jaltelio.videoeffect.glfilter.ToneCurveFilter;
import com.jaltelio.videoeffect.glfilter.VignetteFilter;
import com.jaltelio.videoeffect.glfilter.base.BaseFilter;

public class FilterFactory {
    /**
     * Returns a string resource id for the type's label. BOXBLUR, GAUSSIANBLUR and LUT have no
     * case here, so they resolve to filter_none just as NONE does. A null type throws
     * NullPointerException at the switch, as switching on a null enum always does in Java.
     */
    public static int getFilterNameRes(FilterType type) {
        switch (type) {
            case NONE:
                return R.string.filter_none;
            case BILATERAL:
                return R.string.filter_bilateral;
            case BULGEDISTORTION:
                return R.string.filter_bulgedistortion;
            case CGACOLORSPACE:
                return R.string.filter_cgacolorspace;
            case GRAYSCALE:
                return R.string.filter_grayscale;
            case HAZE:
                return R.string.filter_haze;
            case INVERT:
                return R.string.filter_invert;
            case MONOCHROME:
                return R.string.filter_monochrome;
            case SEPIA:
                return R.string.filter_sepia;
            case SHARPEN:
                return R.string.filter_sharpen;
            case SPHEREREFRACTION:
                return R.string.filter_sphererefraction;
            case TONECURVE:
                return R.string.filter_tonecurve;
            case VIGNETTE:
                return R.string.filter_vignette;
            case BLACKANDWHITE:
                return R.string.filter_blackandwhite;
            case OVERLAY:
                return R.string.filter_overlay;
            case BARRELBLUR:
                return R.string.filter_barrelblur;
            case POSTERIZE:
                return R.string.filter_posterize;
            case CONTRAST:
                return R.string.filter_contrast;
            case GAMMA:
                return R.string.filter_gamma;
            case CROSSPROCESS:
                return R.string.filter_crossprocess;
            case HUE:
                return R.string.filter_hue;
            case TEMPERATURE:
                return R.string.filter_temperature;
            case SKETCH:
                return R.string.filter_sketch;
            default:
                return R.string.filter_none;
        }
    }

    /**
     * Returns a drawable resource id. Twelve types besides NONE map to their own drawable. Every
     * other type, for example SKETCH or VIGNETTE, falls to the default R.drawable.filter, which is
     * the same icon NONE gets.
     */
    public static int getFilterIconRes(FilterType type) {
        switch (type) {
            case NONE:
                return R.drawable.filter;
            case CGACOLORSPACE:
                return R.drawable.filter_cgacolorspace;
            case GRAYSCALE:
                return R.drawable.filter_grayscale;
            case INVERT:
                return R.drawable.filter_invert;
            case SEPIA:
                return R.drawable.filter_sepia;
            case BLACKANDWHITE:
                return R.drawable.filter_blackandwhite;
            case OVERLAY:
                return R.drawable.filter_overlay;
            case BARRELBLUR:
                return R.drawable.filter_barrelblur;
            case CONTRAST:
                return R.drawable.filter_contrast;
            case GAMMA:
                return R.drawable.filter_gamma;
            case CROSSPROCESS:
                return R.drawable.filter_crossprocess;
            case HUE:
                return R.drawable.filter_hue;
            case TEMPERATURE:
                return R.drawable.filter_temperature;
            default:
                return R.drawable.filter;
        }
    }

    /**
     * The type is read at call time, so a change in FilterSettings shows up on the next call.
     * Filters returned earlier keep the type they were built with.
     */
    public static BaseFilter createSelectedFilter() {
        FilterType type = FilterSettings.getInstance().getFilterType();
        return createFilter(type);
    }

    /**
     * Builds a new filter for the type. NONE and any type without a case return a plain
     * BaseFilter. A few types get fixed constructor arguments: HAZE gets 0.5f and 0.3f, SHARPEN
     * gets 3.0f, and the VIGNETTE case passes four floats. All other filters are built with no
     * arguments.
     */
    private static BaseFilter createFilter(FilterType type) {
        switch (type) {
            case NONE:
                return new BaseFilter();
            case BILATERAL:
                return new BilateralFilter();
            case BOXBLUR:
                return new BoxBlurFilter();
            case BULGEDISTORTION:
                return new BulgeDistortionFilter();
            case CGACOLORSPACE:
                return new CgaColorSpaceFilter();
            case GAUSSIANBLUR:
                return new GaussianBlurFilter();
            case GRAYSCALE:
                return new GrayscaleFilter();
            case HAZE:
                return new HazeFilter(0.5f, 0.3f);
            case INVERT:
                return new InvertFilter();
            case LUT:
                return new VignetteFilter();
            case MONOCHROME:
                return new MonochromeFilter();
            case SEPIA:
                return new SepiaFilter();
            case SHARPEN:
                return new SharpenFilter(3.0f);
            case SPHEREREFRACTION:
                return new SphereRefractionFilter();
            case TONECURVE:
                return new ToneCurveFilter();
            case VIGNETTE:
                return new VignetteFilter(0.5f, 0.5f, 0.2f, 0.85f);
            case BLACKANDWHITE:
                return new BlackAndWhiteFilter();
            case OVERLAY:
                return new OverlayFilter();
            case BARRELBLUR:
                return new BarrelBlurFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case CONTRAST:
                return new ContrastFilter();
            case GAMMA:
                return new GammaFilter();
            case CROSSPROCESS:
                return new CrossProcessFilter();
            case HUE:
                return new HueFilter();
            case TEMPERATURE:
                return new TemperatureFilter();
            case SKETCH:
                return new SketchFilter();
            default:
                return new BaseFilter();
        }
    }
}
