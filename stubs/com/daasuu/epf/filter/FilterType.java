/*
 * Stand-in for ExoPlayerFilter's com.daasuu.epf.filter.FilterType (not served): the filters the
 * editor offers. Each type is carried out by an ffmpeg video filter of the same effect, which
 * com.daasuu.mp4compose.composer.Mp4Composer applies.
 */
package com.daasuu.epf.filter;

import android.content.Context;
import android.graphics.Bitmap;

public enum FilterType {
    DEFAULT(null),
    BILATERAL_BLUR("bilateral=sigmaS=8:sigmaR=0.2"),
    BOX_BLUR("boxblur=4"),
    BRIGHTNESS("eq=brightness=0.2"),
    BULGE_DISTORTION("lenscorrection=k1=0.4:k2=0.2"),
    CGA_COLORSPACE("lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'"),
    CONTRAST("eq=contrast=1.6"),
    CROSSHATCH("edgedetect=mode=colormix:high=0.1"),
    EXPOSURE("exposure=exposure=1"),
    GAMMA("eq=gamma=1.8"),
    GAUSSIAN_FILTER("gblur=sigma=4"),
    GRAY_SCALE("hue=s=0"),
    HAZE("colorlevels=romin=0.25:gomin=0.25:bomin=0.25"),
    HIGHLIGHT_SHADOW("curves=all='0/0.15 0.5/0.5 1/0.85'"),
    HUE("hue=h=90"),
    INVERT("negate"),
    LOOK_UP_TABLE_SAMPLE("curves=preset=cross_process"),
    LUMINANCE_THRESHOLD("lutyuv=y='if(gt(val,128),235,16)':u=128:v=128"),
    MONOCHROME("monochrome=cb=0.2:cr=0.1"),
    OPACITY("colorlevels=romax=0.5:gomax=0.5:bomax=0.5"),
    PIXELATION("pixelize=w=16:h=16"),
    POSTERIZE("lutrgb=r='trunc(val/64)*64':g='trunc(val/64)*64':b='trunc(val/64)*64'"),
    RGB("colorchannelmixer=rr=1.2:gg=0.9:bb=0.9"),
    SATURATION("eq=saturation=2"),
    SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    SHARP("unsharp=5:5:1.5"),
    SOLARIZE("lutrgb=r='if(gt(val,128),255-val,val)':g='if(gt(val,128),255-val,val)':b='if(gt(val,128),255-val,val)'"),
    SPHERE_REFRACTION("lenscorrection=k1=-0.4:k2=-0.1"),
    TONE_CURVE_SAMPLE("curves=preset=vintage"),
    TONE("edgedetect=mode=colormix:high=0.2"),
    VIBRANCE("vibrance=intensity=0.6"),
    VIGNETTE("vignette"),
    WEAK_PIXEL("noise=alls=30:allf=t"),
    WHITE_BALANCE("colortemperature=temperature=4000");

    /** The ffmpeg filter ("name" or "name=options") with this type's effect; null for none. */
    final String ffmpegFilter;

    FilterType(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }

    /**
     * @param bitmap picture for picture-based filters (none of the types here takes one)
     */
    public static GlFilter createGlFilter(FilterType filterType, Bitmap bitmap, Context context) {
        return new GlFilter(filterType);
    }
}
