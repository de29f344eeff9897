package demo.jc.demo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import demo.jc.demo.R;

import java.util.List;

/**
 * A list of getList()'s items, one BaseListAdapter row each. Rows call onItemClick.
 */
public abstract class BaseListFragment<T extends BaseModelDisplayInterface> extends BaseFragment implements AdapterView.OnItemClickListener {
    private BaseListAdapter<T> adapter;

    public abstract List<T> getList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View     view     = inflater.inflate(R.layout.fragment_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list_view);

        adapter = new BaseListAdapter<>(getActivity(), getList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {}

    /** Hand the adapter the list that getList returns now; call it by UI-Thread */
    public void refresh() {
        adapter.refresh(getList());
    }
}
