/*
 * Builds the data-binding objects for this app's video editor and video effect layouts.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and creates the matching binding class. getLayoutId maps a tag back
 * to its resource id, and convertBrIdToString names the binding variable ids. collectDependencies
 * adds the base-adapter and library mappers, so layouts this mapper does not know can still be
 * resolved by them.
 */
package com.belralix.videoclipeditviewtest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEditerBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEffectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEOEDITER = 1;

  private static final int LAYOUT_ACTIVITYVIDEOEFFECT = 2;

  /**
   * SparseIntArray.get gives 0 for a missing key, so 0 means "not one of ours" and the local codes
   * start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_editer, LAYOUT_ACTIVITYVIDEOEDITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_effect, LAYOUT_ACTIVITYVIDEOEFFECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module maps to 0 here and falls through to null, leaving it to the
    // dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOEDITER: {
          // The tag must equal this string exactly; any other tag throws instead of returning
          // null, so a wrongly tagged view is never bound.
          if ("layout/activity_video_editer_0".equals(tag)) {
            return new ActivityVideoEditerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_editer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEFFECT: {
          if ("layout/activity_video_effect_0".equals(tag)) {
            return new ActivityVideoEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_effect is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this method returns null once the tag check passes, because neither
    // layout is bound from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "no layout" value that getDataBinder uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids 0 to 2 for the names used in the binding expressions, with 0 standing for all
   * variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_video_editer_0", R.layout.activity_video_editer);
      sKeys.put("layout/activity_video_effect_0", R.layout.activity_video_effect);
    }
  }
}
