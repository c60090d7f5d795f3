/*
 * Lists the device's contact numbers that are not yet in the chosen white or black list. loadData
 * first shows a swipe header and a loading card. A background task then reads the stored list and
 * the number list, and on the main thread the loading card is removed and the filtered numbers are
 * appended after the header.
 */
package com.caldazo.mouse.fragment;

import android.os.AsyncTask;

import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.util.CallUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContactFragment extends SwipeScrollFragment {

    private boolean whiteList;

    @Override
    protected void loadData() {
        List<Model> models = new ArrayList<>();
        models.add(new Model(Model.Type.COMMON_SWIPE_HEADER));
        models.add(new Model(Model.Type.COMMON_LOADING));
        adapter.setData(models);

        whiteList = getArguments().getBoolean("LIST_TYPE");

        CallUtils.executeTask(new AsyncTask<Void, Void, List<Model>>() {

            @Override
            protected List<Model> doInBackground(Void... params) {
                Set<String> list = whiteList
                        ? MouseApplication.getInstance().getSettings().getStringSet("KEY_WHITE_LIST")
                        : MouseApplication.getInstance().getSettings().getStringSet("KEY_BLACK_LIST");
                List<Model> models = new ArrayList<>();
                for (String info : CallUtils.getNumberList(getContext())) {
                    // Matching is on exact strings, so the same number stored in another format is
                    // still listed.
                    if (!list.contains(info)) {
                        models.add(new Model(Model.Type.CONTACT_ITEM, info, whiteList));
                    }
                }
                return models;
            }

            @Override
            protected void onPostExecute(List<Model> models) {
                // Index 1 is the loading card added above, after the header at index 0.
                adapter.removeItem(1);
                adapter.addData(models);
            }
        });
    }
}
