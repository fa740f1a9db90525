/*
 * Adapts a replaceable list to list rows: setItems swaps the list and asks the widget to redraw,
 * and getView builds a new row through createViewHolder or recycles an old one, then binds the
 * current item.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<Data> extends BaseAdapter
{
  public List<Data> items;

  public void setItems(List<Data> items)
  {
    this.items = items;
    notifyDataSetChanged();
  }

  public int getCount()
  {
    int count = 0;
    // A null list counts as zero rows.
    if (this.items != null) {
      count = this.items.size();
    }
    return count;
  }

  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder viewHolder;
    if (convertView == null)
      viewHolder = createViewHolder(position, parent);
    else {
      // A recycled row keeps its holder in the view tag, which is stored below when the row is
      // first built.
      viewHolder = (ViewHolder)convertView.getTag();
    }
    viewHolder.bind(getItem(position));
    viewHolder.itemView.setTag(viewHolder);
    return viewHolder.itemView;
  }

  public abstract ViewHolder<Data> createViewHolder(int paramInt, ViewGroup paramViewGroup);
}
