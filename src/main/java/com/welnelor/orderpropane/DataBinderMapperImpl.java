/*
 * Maps layout resource IDs and view tags to binding classes for two layouts, home_main and
 * home_main_theme_2. A static sparse array turns a resource ID into a local code, 1 or 2, and the
 * view's tag must then equal the expected tag string before a binding is built. getLayoutId goes
 * the other way, from a tag string to a resource ID, and convertBrIdToString names
 * binding-variable IDs. Both use tables held in nested classes, which the JVM builds on first use.
 * A layout not in the table yields null from either getDataBinder.
 */
package com.welnelor.orderpropane;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnelor.orderpropane.databinding.HomeMainBindingImpl;
import com.welnelor.orderpropane.databinding.HomeMainTheme2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_HOMEMAIN = 1;

  private static final int LAYOUT_HOMEMAINTHEME2 = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so local codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnelor.orderpropane.R.layout.home_main, LAYOUT_HOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welnelor.orderpropane.R.layout.home_main_theme_2, LAYOUT_HOMEMAINTHEME2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout ID missing from the table reads as 0 here, skips the switch and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout that is handled must carry a tag: a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEMAIN: {
          // The tag must equal this string exactly; any other non-null tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/home_main_0".equals(tag)) {
            return new HomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAINTHEME2: {
          if ("layout/home_main_theme_2_0".equals(tag)) {
            return new HomeMainTheme2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_main_theme_2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here is built from several views, so after
      // that check the result is null in every case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has a name; any other ID gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the one dependency listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so the two tables must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/home_main_0", com.welnelor.orderpropane.R.layout.home_main);
      sKeys.put("layout/home_main_theme_2_0", com.welnelor.orderpropane.R.layout.home_main_theme_2);
    }
  }
}
