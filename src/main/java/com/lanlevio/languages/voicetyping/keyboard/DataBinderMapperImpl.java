/*
 * Turns a layout resource id plus its root view into the matching binding object for three
 * layouts: activity_enable_keyboard, activity_themes and item_theme. getDataBinder maps the layout
 * id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag is the string "layout/<name>_0" and only then constructs the matching Impl class.
 * getLayoutId does the reverse and maps such a tag back to its layout resource id. The two nested
 * lookup classes hold the tag and variable-name tables.
 */
package com.lanlevio.languages.voicetyping.keyboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlevio.languages.voicetyping.keyboard.databinding.ActivityEnableKeyboardBindingImpl;
import com.lanlevio.languages.voicetyping.keyboard.databinding.ActivityThemesBindingImpl;
import com.lanlevio.languages.voicetyping.keyboard.databinding.ItemThemeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYENABLEKEYBOARD = 1;

  private static final int LAYOUT_ACTIVITYTHEMES = 2;

  private static final int LAYOUT_ITEMTHEME = 3;

  /**
   * Maps layout resource ids to the local constants 1 to 3; SparseIntArray.get returns 0 for an
   * absent key, which is why the constants start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_keyboard, LAYOUT_ACTIVITYENABLEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_themes, LAYOUT_ACTIVITYTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error here; a present but wrong tag fails in the matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_theme looks up to 3, and only the tag "layout/item_theme_0" builds
      // an ItemThemeBindingImpl; any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYENABLEKEYBOARD: {
          if ("layout/activity_enable_keyboard_0".equals(tag)) {
            return new ActivityEnableKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMES: {
          if ("layout/activity_themes_0".equals(tag)) {
            return new ActivityThemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME: {
          if ("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array gives null; otherwise only the first view's tag is checked for presence,
   * and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Example: "layout/activity_themes_0" yields R.layout.activity_themes; an unknown tag yields
    // 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered and maps to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from the data binding base adapters library, so it is listed alongside this
    // module's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class; its static block runs on the first access to sKeys, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a holder class, filled on the first getLayoutId call with a non-null tag; its keys must
   * equal the tag strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_enable_keyboard_0", R.layout.activity_enable_keyboard);
      sKeys.put("layout/activity_themes_0", R.layout.activity_themes);
      sKeys.put("layout/item_theme_0", R.layout.item_theme);
    }
  }
}
