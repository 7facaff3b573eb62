/*
 * Wraps the country selector's bottom sheet layout and exposes its root and single RecyclerView.
 * inflate creates the tree without attaching it, adds it to the parent only on request, and hands
 * it to bind. bind checks that the required view is present.
 */
package com.dalverex.dayworkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalverex.dayworkapp.R;

/**
 * View binding of layout layout_country_selector_bottom_sheet: the list of the country selector.
 */
public final class LayoutCountrySelectorBottomSheetBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private LayoutCountrySelectorBottomSheetBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot() to a container itself.
   */
  public static LayoutCountrySelectorBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCountrySelectorBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_country_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCountrySelectorBottomSheetBinding bind(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    // Fails at once when the layout has no view with id recyclerView.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view in layout_country_selector_bottom_sheet");
    }
    // Casting the root requires a LinearLayout at the top of the layout.
    return new LayoutCountrySelectorBottomSheetBinding((LinearLayout) rootView, recyclerView);
  }
}
