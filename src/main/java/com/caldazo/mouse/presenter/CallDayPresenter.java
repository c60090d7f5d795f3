/*
 * Shows a date header in the recording list from the timestamp stored in the model's data.
 */
package com.caldazo.mouse.presenter;

import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.model.Model;

/**
 * 录音列表中日期分组标题的显示逻辑
 */
public class CallDayPresenter extends BasePresenter {
    /**
     * 根据数据模型来进行显示
     */
    @Override
    protected void bind(Model model) {
        // data must hold a Long, which the cast unboxes.
        long time = (long) model.data;
        query.id(ViewIds.call_day).text(TimeUtils.formatDate(time));
    }

}
