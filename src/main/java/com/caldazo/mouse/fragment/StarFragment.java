/*
 * Shows only starred recordings, grouped by day. loadData fetches every record in the background,
 * drops the unstarred ones and shows the rest, switching the empty view to match. showList applies
 * the same filter to search results before grouping them.
 */
package com.caldazo.mouse.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.util.CallUtils;

import java.util.Iterator;
import java.util.List;

public class StarFragment extends ListFragment {

    @Override
    protected void loadData() {
        CallUtils.executeTask(new AsyncTask<Void, Void, List<Model>>() {

            @Override
            protected List<Model> doInBackground(Void... params) {
                List<Model> list = MouseApplication.getInstance()
                        .getDataManager().getRecords();
                // Removes entries in place from the list getRecords returned, so that list must
                // support removal.
                Iterator<Model> itr = list.iterator();
                while (itr.hasNext()) {
                    Model info = itr.next();
                    // Each model needs a non-null recorderInfo here.
                    if (!info.recorderInfo.star) {
                        itr.remove();
                    }
                }
                return CommonUtils.groupByDay(list);
            }

            @Override
            protected void onPostExecute(List<Model> models) {
                adapter.setData(models);
                emptyView.setVisibility(models.isEmpty() ? View.VISIBLE : View.INVISIBLE);

            }
        });
    }

    @Override
    protected void showList(List<Model> list) {
        // Removes entries from the list passed in, so that list must support removal and its
        // caller sees it shortened.
        Iterator<Model> itr = list.iterator();
        while (itr.hasNext()) {
            Model info = itr.next();
            if (!info.recorderInfo.star) {
                itr.remove();
            }
        }
        adapter.setData(CommonUtils.groupByDay(list));
    }
}
