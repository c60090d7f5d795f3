/*
 * Recycler adapter for Model cards. The view type is the ordinal of the item's Model.Type, and
 * createHolder maps that ordinal back to the type. It then inflates the matching card layout and
 * attaches that card's presenters. Call items get click and detail presenters, group and contact
 * cards get one presenter each, and loading and swipe-header cards get none.
 */
package com.caldazo.mouse.adapter;

import android.view.ViewGroup;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.presenter.CallDayPresenter;
import com.caldazo.mouse.presenter.CallDetailPresenter;
import com.caldazo.mouse.presenter.ContactItemPresenter;
import com.caldazo.mouse.presenter.ItemClickPresenter;
import com.caldazo.walkr.presenter.PresenterManager;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.WalkrRecyclerView;

public class CardAdapter extends WalkrRecyclerView.ItemAdapter<Model> {

    @Override
    public int getItemViewType(int position) {
        // Using the ordinal ties the view type to the declaration order of Model.Type. For
        // example, an item whose type is declared third gets view type 2.
        return getItem(position).type.ordinal();
    }

    @Override
    protected PresenterManager createHolder(ViewGroup parent, int viewType) {
        ViewGroup cardView;
        PresenterManager holder = null;
        // values()[viewType] reverses the ordinal produced by getItemViewType and recovers the
        // Model.Type.
        Model.Type type = Model.Type.values()[viewType];
        switch (type) {
            case CALL_ITEM:
                cardView = (ViewGroup) ViewUtils.inflate(parent, AppResources.LayoutRes.card_call_item);
                holder = new PresenterManager(cardView)
                        .add(new ItemClickPresenter())
                        .add(new CallDetailPresenter());
                break;
            case CALL_GROUP:
                cardView = (ViewGroup) ViewUtils.inflate(parent, AppResources.LayoutRes.card_call_group);
                holder = new PresenterManager(cardView).add(new CallDayPresenter());
                break;
            case CONTACT_ITEM:
                cardView = (ViewGroup) ViewUtils.inflate(parent, AppResources.LayoutRes.card_contact_item);
                holder = new PresenterManager(cardView).add(new ContactItemPresenter());
                break;
            case COMMON_LOADING:
                cardView = (ViewGroup) ViewUtils.inflate(parent, AppResources.LayoutRes.card_common_loading);
                holder = new PresenterManager(cardView);
                break;
            case COMMON_SWIPE_HEADER:
                cardView = (ViewGroup) ViewUtils.inflate(parent, AppResources.LayoutRes.card_swipe_header);
                holder = new PresenterManager(cardView);
                break;
            // Any other Model.Type, such as TYPE_NONE, falls through and leaves holder null, so
            // null is returned for it.
            default:
                break;
        }
        return holder;
    }
}
