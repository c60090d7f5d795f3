/*
 * Shows all call recordings grouped by day. loadData reads the records on a background task and
 * shows them, making the empty view visible only when there are none. showList groups search
 * results the same way but leaves the empty view as it is.
 */
package com.caldazo.mouse.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.util.CallUtils;

import java.util.List;

public class InboxFragment extends ListFragment {

    @Override
    protected void loadData() {
        CallUtils.executeTask(new AsyncTask<Void, Void, List<Model>>() {

            @Override
            protected List<Model> doInBackground(Void... params) {
                return CommonUtils.groupByDay(MouseApplication.getInstance()
                        .getDataManager().getRecords());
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
        adapter.setData(CommonUtils.groupByDay(list));
    }
}
