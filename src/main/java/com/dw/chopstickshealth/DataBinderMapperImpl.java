/*
 * Connects Android data binding to this module's single bound layout, item_customremind. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP;
 * getDataBinder then checks the root view's tag and builds the binding class for that layout.
 * getLayoutId maps a tag string back to a resource id, convertBrIdToString turns a
 * binding-variable id into its name, and collectDependencies returns the base adapters mapper as
 * the one dependency.
 */
package com.dw.chopstickshealth;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  private static final int LAYOUT_ITEMCUSTOMREMIND = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dw.chopstickshealth.R.layout.item_customremind, LAYOUT_ITEMCUSTOMREMIND);
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout not in the lookup skips the
    // block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCUSTOMREMIND: {
          // The tag must match this exact string, including the _0 suffix; any other tag throws
          // instead of binding the view.
          if ("layout/item_customremind_0".equals(tag)) {
            return new com.dw.chopstickshealth.databinding.ItemCustomremindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customremind is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case here, so for multiple root views a registered layout still ends
      // with null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table gives null; id 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

    static {
      sKeys.put(1, "data");
      sKeys.put(2, "presenter");
      sKeys.put(3, "nickname");
      sKeys.put(4, "i");
      sKeys.put(5, "type");
      sKeys.put(6, "resId");
      sKeys.put(0, "_all");
      sKeys.put(7, "isVip");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_customremind_0", com.dw.chopstickshealth.R.layout.item_customremind);
    }
  }
}
