/*
 * Shows the string from the injected DaggerInterface in about_text. onCreateView first has the
 * application's component fill the fields, because test stays null until then and reading it
 * earlier would throw; the drawer test expects the text "About".
 */
package demo.jc.demo.example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import demo.jc.demo.R;
import demo.jc.demo.base.BaseFragment;
import demo.jc.demo.depencyinjection.DaggerInterface;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment {
    /** Set by the application's ApplicationComponent through AboutFragment_MembersInjector */
    @Inject DaggerInterface test;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MyApplication) getActivity().getApplication()).getComponent().inject(this);

        // The view is inflated only after injection, so the one setText call already has the
        // injected value.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.about_text)).setText(test.getString());
        return view;
    }
}
