/*
 * Resolves data-binding classes for four of the app's layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. The root view's tag is
 * then checked against the expected "layout/<name>_0" string, and the matching binding class is
 * constructed. getLayoutId does the reverse lookup, from tag to resource id. Layouts not listed
 * here yield null or 0, and collectDependencies supplies the base-adapters mapper as a further
 * mapper.
 */
package com.fp.stickerbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CategoryItemBinding;
import app.databinding.EmojiPickerBinding;
import app.databinding.PreviewBinding;
import app.databinding.PriceItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  private static final int LAYOUT_FRAGMENTEMOJIMERGE = 1;

  private static final int LAYOUT_FRAGMENTNEWEMOJICREATED = 2;

  private static final int LAYOUT_ITEMSSUBSCRIPTIONPACKAGES = 3;

  private static final int LAYOUT_LAYOUTITEMCATEGORY = 4;

  /**
   * Keys are R.layout ids and values are the local numbers 1 to 4. SparseIntArray.get returns 0
   * for a missing key, which is why the local numbers start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoji_merge, LAYOUT_FRAGMENTEMOJIMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_emoji_created, LAYOUT_FRAGMENTNEWEMOJICREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_subscription_packages, LAYOUT_ITEMSSUBSCRIPTIONPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_category, LAYOUT_LAYOUTITEMCATEGORY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: passing R.layout.fragment_new_emoji_created gives 2, so the tag must then be
    // "layout/fragment_new_emoji_created_0", and a PreviewBinding over the view is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag means the view was not inflated from one of these layouts, so this fails
      // fast instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMOJIMERGE: {
          if ("layout/fragment_emoji_merge_0".equals(tag)) {
            return new EmojiPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWEMOJICREATED: {
          if ("layout/fragment_new_emoji_created_0".equals(tag)) {
            return new PreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_emoji_created is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSSUBSCRIPTIONPACKAGES: {
          if ("layout/items_subscription_packages_0".equals(tag)) {
            return new PriceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_subscription_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCATEGORY: {
          if ("layout/layout_item_category_0".equals(tag)) {
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup; null signals that this mapper does not
    // handle the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of the four layouts has a merge root, so there is never more than one root view.
    if(views == null || views.length == 0) {
      return null;
    }
    // Delegates to the single-view overload, so the same tag check applies to the first root view.
    return getDataBinder(bindingComponent, views[0], layoutId);
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the lookup above: a tag maps back to its R.layout id, and null or any unknown tag
    // gives 0, meaning no match.
    switch (tag) {
      case "layout/fragment_emoji_merge_0": return R.layout.fragment_emoji_merge;
      case "layout/fragment_new_emoji_created_0": return R.layout.fragment_new_emoji_created;
      case "layout/items_subscription_packages_0": return R.layout.items_subscription_packages;
      case "layout/layout_item_category_0": return R.layout.layout_item_category;
      default: return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The layouts declare no variables: "_all" is the only BR id.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
