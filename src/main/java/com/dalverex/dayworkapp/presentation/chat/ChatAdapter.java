/*
 * A RecyclerView adapter that shows a list of items, each drawn by a delegate chosen by the item's
 * layout id. The item's layout id serves as the view type; onCreateViewHolder looks up the
 * delegate for it to build a holder with the shared click listener, and onBindViewHolder looks it
 * up again to fill that holder. Delegates must be registered before items of their type are shown.
 */
package com.dalverex.dayworkapp.presentation.chat;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverex.dayworkapp.core.base.ItemDelegate;
import com.dalverex.dayworkapp.core.base.LayoutProvider;
import com.dalverex.dayworkapp.core.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private OnItemClickListener renderContext;
  /**
   * Delegates keyed by their view type; each type may be registered once.
   */
  private SparseArray<ItemDelegate<? extends RecyclerView.ViewHolder, ? extends LayoutProvider, ? extends OnItemClickListener>> renderers = new SparseArray<>();
  private List<LayoutProvider> items = new ArrayList<>();

  ChatAdapter(OnItemClickListener renderContext) {
    this.renderContext = renderContext;
  }

  public int addItem(LayoutProvider item) {
    items.add(item);
    // After the add the size is at least one, so the first item gets position 0.
    int position = getLastPosition();
    if (position >= 0) {
      notifyItemInserted(position);
    }
    return position;
  }

  public int getLastPosition() {
    // Returns -1 while the list is empty.
    return items.size() - 1;
  }

  public void registerRenderer(ItemDelegate<? extends RecyclerView.ViewHolder, ? extends LayoutProvider, ? extends OnItemClickListener> renderer) {
    if (renderers.get(renderer.getViewType()) != null) {
      throw new RuntimeException("View Holder creator already added!, type id: " + renderer.getViewType());
    } else {
      renderers.put(renderer.getViewType(), renderer);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getLayoutId();
  }

  public void setItems(List<LayoutProvider> sortList) {
    // No change notification is sent here, and later addItem calls append to this passed list.
    this.items = sortList;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    LayoutProvider item = items.get(position);
    ItemDelegate creator = renderers.get(item.getLayoutId());
    creator.bind(holder, item);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemDelegate creator = renderers.get(viewType);
    if (creator == null) {
      // Fails fast when no delegate was registered for an item's layout id.
      throw new RuntimeException("Cannot find a View-Renderer that support this item type, type id: " + viewType);
    }
    return creator.createViewHolder(parent, renderContext);
  }
}
