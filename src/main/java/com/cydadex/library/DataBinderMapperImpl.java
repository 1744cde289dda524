/*
 * Resolves data binding lookups for this module's eleven layouts. getDataBinder maps a resource
 * layout ID to a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the layout's expected string and builds the matching binding class. getLayoutId and
 * convertBrIdToString answer the reverse questions, tag to layout ID and variable ID to name, from
 * two nested holder tables. collectDependencies returns the mappers of two other modules so the
 * data binding library can also ask them.
 */
package com.cydadex.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.databinding.ActionbarLayoutBindingImpl;
import com.cydadex.library.databinding.ActivityGridBindingImpl;
import com.cydadex.library.databinding.ActivityListBindingImpl;
import com.cydadex.library.databinding.ActivityRecyclerListBindingImpl;
import com.cydadex.library.databinding.AppUpdateLayoutBindingImpl;
import com.cydadex.library.databinding.DialogCommentLayoutBindingImpl;
import com.cydadex.library.databinding.DialogImageSelectBindingImpl;
import com.cydadex.library.databinding.DialogOfflineTrainCommentBindingImpl;
import com.cydadex.library.databinding.GridMenuItemBindingImpl;
import com.cydadex.library.databinding.ImageDetailActivityBindingImpl;
import com.cydadex.library.databinding.ImageSelectGridItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYGRID = 2;

  private static final int LAYOUT_ACTIVITYLIST = 3;

  private static final int LAYOUT_ACTIVITYRECYCLERLIST = 4;

  private static final int LAYOUT_APPUPDATELAYOUT = 5;

  private static final int LAYOUT_DIALOGCOMMENTLAYOUT = 6;

  private static final int LAYOUT_DIALOGIMAGESELECT = 7;

  private static final int LAYOUT_DIALOGOFFLINETRAINCOMMENT = 8;

  private static final int LAYOUT_GRIDMENUITEM = 9;

  private static final int LAYOUT_IMAGEDETAILACTIVITY = 10;

  private static final int LAYOUT_IMAGESELECTGRIDITEM = 11;

  /**
   * Sized for the eleven entries added in the static block below; keys are R.layout resource IDs
   * and values the local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // For example R.layout.activity_grid is stored with code 2, which getDataBinder then switches
    // on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grid, LAYOUT_ACTIVITYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_list, LAYOUT_ACTIVITYRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_update_layout, LAYOUT_APPUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_layout, LAYOUT_DIALOGCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_select, LAYOUT_DIALOGIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_train_comment, LAYOUT_DIALOGOFFLINETRAINCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_menu_item, LAYOUT_GRIDMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_detail_activity, LAYOUT_IMAGEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select_grid_item, LAYOUT_IMAGESELECTGRIDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout ID yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag decides whether the inflated view matches the expected layout; a recognized
      // layout ID with no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // String.equals on the literal returns false for a tag of any other type, so a
          // non-string tag reaches the throw below rather than a ClassCastException.
          if ("layout/actionbar_layout_0".equals(tag)) {
            return new ActionbarLayoutBindingImpl(component, view);
          }
          // Every case follows this shape: the exact tag builds the binding, anything else throws
          // with the received tag in the message.
          throw new IllegalArgumentException("The tag for actionbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRID: {
          if ("layout/activity_grid_0".equals(tag)) {
            return new ActivityGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERLIST: {
          if ("layout/activity_recycler_list_0".equals(tag)) {
            return new ActivityRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPUPDATELAYOUT: {
          if ("layout/app_update_layout_0".equals(tag)) {
            return new AppUpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTLAYOUT: {
          if ("layout/dialog_comment_layout_0".equals(tag)) {
            return new DialogCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESELECT: {
          if ("layout/dialog_image_select_0".equals(tag)) {
            return new DialogImageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINETRAINCOMMENT: {
          if ("layout/dialog_offline_train_comment_0".equals(tag)) {
            return new DialogOfflineTrainCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_train_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDMENUITEM: {
          if ("layout/grid_menu_item_0".equals(tag)) {
            return new GridMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDETAILACTIVITY: {
          if ("layout/image_detail_activity_0".equals(tag)) {
            return new ImageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_detail_activity is invalid. Received: " + tag);
        }
        // No default branch is needed, since INTERNAL_LAYOUT_ID_LOOKUP only holds codes 1 to 11
        // and each has a case that returns or throws.
        case  LAYOUT_IMAGESELECTGRIDITEM: {
          if ("layout/image_select_grid_item_0".equals(tag)) {
            return new ImageSelectGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_select_grid_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only tested for null; no binding is built here, so
      // every path returns null or throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup; for example "layout/activity_list_0" returns
    // R.layout.activity_list, and an unlisted tag gives null, turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that was never put, so 2 gives "mViewModel" while 3
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static block runs only when sKeys is first read, so this table is filled
   * on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The pairs repeat the BR constants, so a variable added to BR needs a matching entry here.
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-ID table, the reverse of INTERNAL_LAYOUT_ID_LOOKUP's key side,
   * filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each tag must match the string getDataBinder compares for that layout; a new layout needs
      // an entry here, one in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
      sKeys.put("layout/actionbar_layout_0", R.layout.actionbar_layout);
      sKeys.put("layout/activity_grid_0", R.layout.activity_grid);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_recycler_list_0", R.layout.activity_recycler_list);
      sKeys.put("layout/app_update_layout_0", R.layout.app_update_layout);
      sKeys.put("layout/dialog_comment_layout_0", R.layout.dialog_comment_layout);
      sKeys.put("layout/dialog_image_select_0", R.layout.dialog_image_select);
      sKeys.put("layout/dialog_offline_train_comment_0", R.layout.dialog_offline_train_comment);
      sKeys.put("layout/grid_menu_item_0", R.layout.grid_menu_item);
      sKeys.put("layout/image_detail_activity_0", R.layout.image_detail_activity);
      sKeys.put("layout/image_select_grid_item_0", R.layout.image_select_grid_item);
    }
  }
}
