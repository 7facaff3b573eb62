/*
 * Holds typed references to the three views of one country-selector row, found once by id so
 * callers skip repeated lookups. inflate builds the view tree, optionally attaches it, and always
 * passes it to bind. bind checks that every required child exists before wrapping them.
 */
package com.dalverex.dayworkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalverex.dayworkapp.R;

/**
 * View binding of layout item_country_selector: one row of the country selector.
 */
public final class ItemCountrySelectorBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView tvCountryDialing;

  public final TextView tvCountryName;

  private ItemCountrySelectorBinding(LinearLayout rootView, ImageView imageView,
      TextView tvCountryDialing, TextView tvCountryName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvCountryDialing = tvCountryDialing;
    this.tvCountryName = tvCountryName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_* parameters aren't applied until the caller adds it to
   * a container.
   */
  public static ItemCountrySelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCountrySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view itself; attaching here would
    // return the parent instead. Adding it by hand afterwards lets bind always receive the row's
    // own root.
    View root = inflater.inflate(R.layout.item_country_selector, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountrySelectorBinding bind(View rootView) {
    ImageView imageView = rootView.findViewById(R.id.imageView);
    TextView tvCountryDialing = rootView.findViewById(R.id.tvCountryDialing);
    TextView tvCountryName = rootView.findViewById(R.id.tvCountryName);
    // A layout missing any of these ids fails here, at bind time, instead of later at first use.
    if (imageView == null || tvCountryDialing == null || tvCountryName == null) {
      throw new NullPointerException("Missing required view in item_country_selector");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ItemCountrySelectorBinding((LinearLayout) rootView, imageView, tvCountryDialing,
        tvCountryName);
  }
}
