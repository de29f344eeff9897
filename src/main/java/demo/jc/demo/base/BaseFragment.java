package demo.jc.demo.base;

import android.support.v4.app.Fragment;

/**
 * Support-library Fragment that every screen of the app extends.
 */
public class BaseFragment extends Fragment {
}
