package demo.jc.demo.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import demo.jc.demo.R;
import demo.jc.demo.base.BaseFragment;

/**
 * Shows MyService's selected app; its button adds that app to the favourite list once.
 */
public class AppDetailFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_detail, container, false);
        final AppItem item = MyService.getSelecteItem();

        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(item.getIcon());
        ((TextView)  view.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView)  view.findViewById(R.id.sub_title)).setText(item.getSubTitle());

        view.findViewById(R.id.add_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app list is read anew each time it shows, so the same app may come as another
                // AppItem: compare label and package.
                for (AppItem favourite : MyService.getFavouriteList()) {
                    if (favourite.getTitle().equals(item.getTitle()) && favourite.getSubTitle().equals(item.getSubTitle()))
                        return;
                }
                MyService.getFavouriteList().add(item);
            }
        });
        return view;
    }
}
