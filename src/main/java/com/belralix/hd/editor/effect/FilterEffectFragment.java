package com.belralix.hd.editor.effect;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.R;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.daasuu.epf.filter.FilterType;

import java.util.List;

/**
 * Filter: one filter over the whole video (the static filter list), or none.
 */
public class FilterEffectFragment extends EffectFragment {
    private GridLayout mGrid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.editor_effect_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGrid = view.findViewById(R.id.filter_grid);
        showFilters();
    }

    private void showFilters() {
        mGrid.removeAllViews();
        List<GlFilterPeriod> filters = VideoEditorManage.getInstance().getProcessParams().getStaticFilterConfigList();
        FilterType current = filters.isEmpty() ? null : filters.get(0).filter.getType();
        addFilterItem(getString(R.string.editor_filter_none), null, current == null);
        for (FilterType type : FilterType.values()) {
            if (type != FilterType.DEFAULT) {
                addFilterItem(filterName(type), type, type == current);
            }
        }
    }

    private static String filterName(FilterType type) {
        switch (type) {
            case BILATERAL_BLUR: return "磨皮";
            case BOX_BLUR: return "模糊";
            case BRIGHTNESS: return "明亮";
            case BULGE_DISTORTION: return "凸起";
            case CGA_COLORSPACE: return "CGA";
            case CONTRAST: return "对比度";
            case CROSSHATCH: return "交叉线";
            case EXPOSURE: return "曝光";
            case GAMMA: return "伽马";
            case GAUSSIAN_FILTER: return "高斯模糊";
            case GRAY_SCALE: return "黑白";
            case HAZE: return "雾化";
            case HIGHLIGHT_SHADOW: return "高光阴影";
            case HUE: return "色相";
            case INVERT: return "反色";
            case LOOK_UP_TABLE_SAMPLE: return "冲印";
            case LUMINANCE_THRESHOLD: return "二值";
            case MONOCHROME: return "单色";
            case OPACITY: return "暗淡";
            case PIXELATION: return "像素化";
            case POSTERIZE: return "色调分离";
            case RGB: return "暖红";
            case SATURATION: return "鲜艳";
            case SEPIA: return "怀旧";
            case SHARP: return "锐化";
            case SOLARIZE: return "曝光过度";
            case SPHERE_REFRACTION: return "球面";
            case TONE_CURVE_SAMPLE: return "复古";
            case TONE: return "卡通";
            case VIBRANCE: return "自然饱和";
            case VIGNETTE: return "暗角";
            case WEAK_PIXEL: return "颗粒";
            case WHITE_BALANCE: return "冷色";
            default: return type.name();
        }
    }

    private void addFilterItem(String name, final FilterType type, boolean selected) {
        float density = getResources().getDisplayMetrics().density;
        TextView item = new TextView(requireContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(14);
        item.setSingleLine(true);
        item.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        item.setBackgroundColor(ContextCompat.getColor(requireContext(),
                selected ? R.color.theme_color : R.color.editor_item_bg));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFilter(type);
            }
        });
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (40 * density);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        mGrid.addView(item, params);
    }

    private void selectFilter(FilterType type) {
        List<GlFilterPeriod> filters = VideoEditorManage.getInstance().getProcessParams().getStaticFilterConfigList();
        filters.clear();
        if (type != null) {
            filters.add(new GlFilterPeriod(0, getVideoDuration(),
                    FilterType.createGlFilter(type, null, requireContext().getApplicationContext())));
        }
        showFilters();
    }
}
