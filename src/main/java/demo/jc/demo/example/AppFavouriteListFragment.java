/*
 * Lists the apps in MyService's favourite list, one row per AppItem.
 */
package demo.jc.demo.example;

import demo.jc.demo.base.BaseListFragment;

import java.util.LinkedList;

public class AppFavouriteListFragment extends BaseListFragment<AppItem> {
    @Override
    public LinkedList<AppItem> getList() {
        return MyService.getFavouriteList();
    }
}
