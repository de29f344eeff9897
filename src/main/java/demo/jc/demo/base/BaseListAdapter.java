/*
 * Binds a list of items that each expose a title, subtitle and icon to the rows of a list view. It
 * inflates one row layout per position and fills its three views from the item at that position.
 * The adapter keeps the list reference it is given, by the constructor or by refresh, and reads it
 * on every getCount, getItem and getView call. Changes to that list therefore show once the data
 * is reported as changed.
 */
package demo.jc.demo.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import demo.jc.demo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Use BaseModelDisplayInterface, in order to make sure that basic information will able to show in list
 * */
public class BaseListAdapter<T extends BaseModelDisplayInterface> extends BaseAdapter {
    private final Context           context         ;
    private final LayoutInflater    layoutInflater  ;
    /**
     * The constructor replaces this empty list with its argument, so callers must pass a non-null
     * list or getCount will throw.
     */
    private List<T> listItems   = new ArrayList<>() ;

    public BaseListAdapter(Context c, List<T> list){
        context        = c                      ;
        layoutInflater = LayoutInflater.from(context) ;
        listItems      = list                         ;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while the list view itself adds the row.
        View    rowView = layoutInflater.inflate(R.layout.adapter_base_list, viewGroup, false);

        TextView title      = (TextView)    rowView.findViewById(R.id.title)     ;
        title.setText(listItems.get(i).getTitle());

        TextView subTitle   = (TextView)    rowView.findViewById(R.id.sub_title);
        subTitle.setText(listItems.get(i).getSubTitle());

        ImageView icon      = (ImageView)   rowView.findViewById(R.id.icon)      ;
        icon.setImageDrawable(listItems.get(i).getIcon());

        return rowView;
    }

    /** Using this function to refresh the listItems
     * Remember to call this function by UI-Thread*/
    public void refresh(List<T> pkgList) {
        listItems = pkgList ;
        // This makes the list view call getCount and getView again, now against the new list.
        notifyDataSetChanged();
    }
}
