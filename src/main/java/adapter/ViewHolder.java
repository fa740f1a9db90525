/*
 * Wraps a row view and calls initView from its constructor, which runs before any subclass field
 * initializers.
 */
package adapter;

import android.view.View;

public abstract class ViewHolder<Data>
{
  public View itemView;

  public ViewHolder(View itemView)
  {
    this.itemView = itemView;
    initView(itemView);
  }

  public abstract void bind(Data paramData);

  public abstract void initView(View paramView);
}
