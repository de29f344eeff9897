/*
 * Shows the launchable apps in a list. When the view is created, a loading dialog appears and a
 * background task fills MyService's shared list from the package manager. The task then dismisses
 * the dialog and refreshes the list. Tapping an item stores its position in MyService and replaces
 * the content frame with the detail fragment, keeping the list on the back stack.
 */
package demo.jc.demo.example;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import demo.jc.demo.R;
import demo.jc.demo.base.BaseListFragment;

import java.util.LinkedList;

public class AppListFragment extends BaseListFragment<AppItem> {
    ProgressDialog progressDialog;

    @Override
    public LinkedList<AppItem> getList() {
        // Returns MyService's current list; getAllApps replaces that list with a new object rather
        // than filling the old one.
        return MyService.getList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog stays up until onPostExecute or onDestroyView dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading");
        progressDialog.show();

        ReadAllPackageTask task = new ReadAllPackageTask();
        task.execute();
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the screen that shows it; a load still running then dismisses nothing.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is stored so that getSelecteItem can later return the item at this index in
        // the shared list.
        MyService.setSelecteIndex(i);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // addToBackStack lets the back button return to this list.
        fragmentTransaction.replace(R.id.frame_layout, new AppDetailFragment()).addToBackStack(null).commit();
    }

    private class ReadAllPackageTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            // The package query runs on a worker thread so that loading labels and icons does not
            // block the UI.
            MyService.getAllApps();
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {}

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the UI thread, so it can dismiss the dialog and update the
            // list views.
            progressDialog.dismiss();
            refresh();
        }
    }
}
