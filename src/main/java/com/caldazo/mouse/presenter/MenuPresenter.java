/*
 * Runs the top menu through three modes, NORMAL, SEARCH and EDIT, held on a stack whose top is the
 * current mode. Each enter or exit method checks the top, pushes or pops, saves the new top in
 * StateStore under KEY_MENU_STATE, plays a flip animation and posts a MENU_STATE event. Focusing
 * the input enters search and starts the search manager. Edit is entered only through an
 * EDIT_ENTER event, and its buttons act on the selection held by CallRecordManager. bind must run
 * first, since it fills the view fields and pushes the NORMAL base.
 */
package com.caldazo.mouse.presenter;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.caldazo.common.util.IntentUtils;
import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;
import com.caldazo.mouse.helper.CommonUtils;
import com.caldazo.mouse.helper.Event;
import com.caldazo.mouse.manager.CallRecordManager;
import com.caldazo.mouse.model.Model;
import com.caldazo.mouse.store.StateStore;
import com.caldazo.walkr.util.ViewUtils;
import com.caldazo.walkr.view.MessageDialog;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.Stack;

public class MenuPresenter extends BasePresenter {

    /**
     * From bottom to top, the stack only ever holds NORMAL, NORMAL SEARCH, NORMAL EDIT or NORMAL
     * SEARCH EDIT. Search is entered only from NORMAL, and EDIT only when it is not already on
     * top.
     */
    public enum MenuState {
        NORMAL, SEARCH, EDIT
    }

    private StateStore stateStore;

    private View menuSearchContainer;
    private View backContainer;
    private View searchContainer;
    private View iconClean;
    private View logoContainer;
    private View menuSetting;
    private View menuFeedback;
    private EditText inputEdit;
    private View menuEditContainer;
    private View menuEditBack;
    private View menuShare;
    private View menuDelete;
    private View menuSelect;
    private View menuStar;

    /**
     * True after the first select-all press in edit mode, so the next press clears the selection
     * instead; exitEdit resets it along with the button icon.
     */
    private boolean allSelected = false;

    private FragmentActivity activity;
    /**
     * Empty until bind pushes NORMAL, and peek on an empty Stack throws EmptyStackException, so no
     * transition may run before bind.
     */
    private Stack<MenuState> stateStack = new Stack<>();
    private CallRecordManager listManager;

    /**
     * Runs the value from 1 to 0 on entering search and from 0 to 1 on leaving, over 300 ms;
     * percent 1 is the plain menu and percent 0 the open search field.
     */
    private void animateSearch(final boolean enterSearch) {
        ValueAnimator animation = ValueAnimator.ofFloat(enterSearch ? 1 : 0, !enterSearch ? 1 : 0);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int startMargin = ViewUtils.dpToPx(5, rootView.getContext());
            private int endMargin = ViewUtils.dpToPx(10, rootView.getContext());
            private int slideDistance = ViewUtils.dpToPx(78, rootView.getContext());

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                ViewHelper.setAlpha(menuSetting, percent);
                ViewHelper.setAlpha(menuFeedback, percent);
                ViewHelper.setTranslationX(menuSetting, slideDistance * (1 - percent));
                ViewHelper.setTranslationX(menuFeedback, slideDistance * (1 - percent));
                // Logo and back button rotate as two faces of one card. At percent 1 the logo is
                // at 0 degrees and the back button at 180; at percent 0 it is the reverse.
                ViewHelper.setRotationY(logoContainer, -180f * (1 - percent));
                ViewHelper.setRotationY(backContainer, 180f * percent);
                // Visibility swaps at the halfway point, where both faces are at 90 degrees and
                // edge-on, so only the face turned toward the user shows.
                if (percent > 0.5) {
                    logoContainer.setVisibility(View.VISIBLE);
                    backContainer.setVisibility(View.INVISIBLE);
                } else {
                    logoContainer.setVisibility(View.INVISIBLE);
                    backContainer.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
                // The right margin goes from endMargin + slideDistance at percent 1 (10 + 78 = 88
                // dp) down to endMargin at percent 0 (10 dp).
                params.setMargins(startMargin, 0, endMargin + (int) (slideDistance * percent), 0);
                searchContainer.setLayoutParams(params);
            }
        });
        animation.start();
    }

    /**
     * Leaves SEARCH only when it is on top, so while EDIT sits above it this does nothing and edit
     * mode must close first.
     */
    private void exitSearch() {
        if (stateStack.peek() != MenuState.SEARCH) {
            return;
        }
        // Counterpart of the start in enterSearch.
        MouseApplication.getInstance().getSearchManager().stop();
        stateStack.pop();
        stateStore.put("KEY_MENU_STATE", stateStack.peek());
        // Clearing the text hides the clean icon through the text watcher, and clearFocus makes
        // focusListener hide the keyboard.
        inputEdit.setText("");
        inputEdit.clearFocus();
        animateSearch(false);
        EventBus.getDefault().post(new Event(Event.Type.MENU_STATE, stateStack.peek()));
    }

    /**
     * Flips the two button groups around the X axis over 300 ms. The value runs from 1 to 0 on
     * entering edit and from 0 to 1 on leaving, with the search-side views upright at percent 1
     * and the edit buttons upright at percent 0.
     */
    private void animateEdit(boolean enter) {
        ValueAnimator animation = ValueAnimator.ofFloat(enter ? 1 : 0, !enter ? 1 : 0);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                ViewHelper.setRotationX(logoContainer, -180f * (1 - percent));
                ViewHelper.setRotationX(backContainer, -180f * (1 - percent));
                ViewHelper.setRotationX(searchContainer, -180f * (1 - percent));
                ViewHelper.setRotationX(menuFeedback, -180f * (1 - percent));
                ViewHelper.setRotationX(menuSetting, -180f * (1 - percent));
                ViewHelper.setRotationX(menuEditBack, 180f * percent);
                ViewHelper.setRotationX(menuShare, 180f * percent);
                ViewHelper.setRotationX(menuDelete, 180f * percent);
                ViewHelper.setRotationX(menuSelect, 180f * percent);
                ViewHelper.setRotationX(menuStar, 180f * percent);
                if (percent > 0.5) {
                    menuSearchContainer.setVisibility(View.VISIBLE);
                    menuEditContainer.setVisibility(View.INVISIBLE);
                } else {
                    menuSearchContainer.setVisibility(View.INVISIBLE);
                    menuEditContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        animation.start();
    }

    /**
     * Entered only from NORMAL, so focusing the input in edit mode changes no state. SEARCH is
     * pushed and stored before the search manager starts on inputEdit.
     */
    private void enterSearch() {
        if (stateStack.peek() != MenuState.NORMAL) {
            return;
        }
        stateStack.push(MenuState.SEARCH);
        stateStore.put("KEY_MENU_STATE", stateStack.peek());
        animateSearch(true);
        MouseApplication.getInstance().getSearchManager().start(inputEdit);
        EventBus.getDefault().post(new Event(Event.Type.MENU_STATE, stateStack.peek()));
    }

    /**
     * After the pop, the top is SEARCH or NORMAL depending on where edit was entered, and that
     * state is what gets stored and posted.
     */
    private void exitEdit() {
        if (stateStack.peek() != MenuState.EDIT) {
            return;
        }
        allSelected = false;
        query.id(AppResources.ViewIds.menu_select).imageRes(AppResources.DrawableRes.menu_select);
        stateStack.pop();
        stateStore.put("KEY_MENU_STATE", stateStack.peek());
        animateEdit(false);
        EventBus.getDefault().post(new Event(Event.Type.MENU_STATE, stateStack.peek()));
    }

    /**
     * Allowed from NORMAL or SEARCH; the guard keeps a repeated EDIT_ENTER from stacking a second
     * EDIT.
     */
    private void enterEdit() {
        if (stateStack.peek() == MenuState.EDIT) {
            return;
        }
        stateStack.push(MenuState.EDIT);
        stateStore.put("KEY_MENU_STATE", stateStack.peek());
        animateEdit(true);
        EventBus.getDefault().post(new Event(Event.Type.MENU_STATE, stateStack.peek()));
    }

    /**
     * Shared by the search back button, the clean icon and the feedback item, and also, through
     * setListener(this), by the rate dialog. That dialog lives in this listener's own field and is
     * created on the first feedback press.
     */
    private OnClickListener searchClickListener = new OnClickListener() {
        private MessageDialog dialog;

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == AppResources.ViewIds.menu_feedback) {
                if (dialog == null) {
                    dialog = new MessageDialog(activity, AppResources.LayoutRes.dialog_rate, false);
                    dialog.setContent(AppResources.StringRes.content_rate);
                    dialog.setListener(this);
                }
                dialog.show();
            } else if (id == AppResources.ViewIds.alert_button_positive) {
                IntentUtils.openMarket(activity, activity.getPackageName());
                dialog.dismiss();
            } else if (id == AppResources.ViewIds.alert_button_negative) {
                dialog.dismiss();
            } else if (id == AppResources.ViewIds.menu_search_back) {
                exitSearch();
            } else if (id == AppResources.ViewIds.icon_clean) {
                inputEdit.setText("");
            }
        }
    };

    private OnClickListener editClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (stateStack.peek() != MenuState.EDIT) {
                return;
            }
            int id = v.getId();
            if (id == AppResources.ViewIds.menu_select) {
                // A second select press, after everything was selected, clears the selection and
                // leaves edit mode.
                if (allSelected) {
                    listManager.clearSelection();
                    exitEdit();
                } else {
                    allSelected = true;
                    query.id(AppResources.ViewIds.menu_select).imageRes(AppResources.DrawableRes.menu_unselect);
                    // The state beneath EDIT decides which list gets selected.
                    MenuState state = stateStack.pop();
                    if (stateStack.peek() == MenuState.NORMAL) {
                        listManager.selectAllRecords();
                    } else if (stateStack.peek() == MenuState.SEARCH) {
                        listManager.selectAllSearch();
                    }
                    EventBus.getDefault().post(new Event(Event.Type.SELECT_CHANGE));
                    // EDIT was popped only to look at the state beneath it and is pushed back, so
                    // the stack ends unchanged. With NORMAL SEARCH EDIT, for example, the peek
                    // sees SEARCH and selectAllSearch runs.
                    stateStack.push(state);
                }
            } else if (id == AppResources.ViewIds.menu_star) {
                // Star and share both act on the current selection, then clear it and leave edit
                // mode; the star path also shows a toast.
                listManager.toggleStar();
                listManager.clearSelection();
                exitEdit();
                CommonUtils.showToast(AppResources.StringRes.toast_star, 3000L);
            } else if (id == AppResources.ViewIds.menu_share) {
                listManager.shareSelected();
                listManager.clearSelection();
                exitEdit();
            } else if (id == AppResources.ViewIds.menu_edit_back) {
                exitEdit();
            }
        }
    };

    /**
     * Asks before deleting: menu_delete shows a confirmation dialog kept in this listener. Its
     * positive button deletes the selection, clears it, leaves edit mode and closes the dialog.
     */
    private OnClickListener deleteClickListener = new OnClickListener() {
        private MessageDialog dialog;

        @Override
        public void onClick(View v) {
            if (stateStack.peek() != MenuState.EDIT) {
                return;
            }
            int id = v.getId();
            if (id == AppResources.ViewIds.menu_delete) {
                if (dialog == null) {
                    dialog = new MessageDialog(rootView.getContext(), AppResources.LayoutRes.dialog_alert, false);
                    dialog.setListener(this);
                    dialog.setContent(AppResources.StringRes.record_delete_tip);
                }
                dialog.show();
            } else if (id == AppResources.ViewIds.alert_button_positive) {
                listManager.deleteSelected();
                listManager.clearSelection();
                exitEdit();
                dialog.dismiss();
            } else if (id == AppResources.ViewIds.alert_button_negative) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Gaining focus tries enterSearch, which acts only from NORMAL, then toggles the keyboard;
     * losing focus, including through the clearFocus in exitSearch, hides it.
     */
    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                enterSearch();
                CommonUtils.toggleKeyboard();
            } else {
                CommonUtils.hideKeyboard(inputEdit);
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clean icon shows only while the field has text.
            if (s.toString().isEmpty()) {
                iconClean.setVisibility(View.INVISIBLE);
            } else {
                iconClean.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A search left running would keep this field, and ignore the next screen's start.
        if (stateStack.contains(MenuState.SEARCH)) {
            MouseApplication.getInstance().getSearchManager().stop();
        }
    }

    /**
     * Caches every view the animations touch before any listener can fire. It then registers for
     * events and pushes NORMAL, which nothing pops, as the stack's base.
     */
    @Override
    protected void bind(Model model) {
        // model.data must be a FragmentActivity; it supplies the context for the rate dialog and
        // the market intent.
        activity = (FragmentActivity) model.data;
        stateStore = MouseApplication.getInstance().getStateStore();
        listManager = MouseApplication.getInstance().getDataManager();

        inputEdit = query.id(AppResources.ViewIds.input_edit).getEditText();
        inputEdit.addTextChangedListener(searchTextWatcher);
        inputEdit.setOnFocusChangeListener(focusListener);
        menuSearchContainer = query.id(AppResources.ViewIds.menu_search_container).getView();
        backContainer = query.id(AppResources.ViewIds.back_container).getView();
        searchContainer = query.id(AppResources.ViewIds.search_container).getView();
        iconClean = query.id(AppResources.ViewIds.icon_clean).getView();
        logoContainer = query.id(AppResources.ViewIds.logo_container).getView();
        menuSetting = query.id(AppResources.ViewIds.menu_setting).getView();
        menuFeedback = query.id(AppResources.ViewIds.menu_feedback).getView();
        menuEditContainer = query.id(AppResources.ViewIds.menu_edit_container).getView();
        menuEditBack = query.id(AppResources.ViewIds.menu_edit_back).getView();
        menuShare = query.id(AppResources.ViewIds.menu_share).getView();
        menuSelect = query.id(AppResources.ViewIds.menu_select).getView();
        menuStar = query.id(AppResources.ViewIds.menu_star).getView();
        menuDelete = query.id(AppResources.ViewIds.menu_delete).getView();

        query.id(AppResources.ViewIds.menu_search_back).clicked(searchClickListener);
        iconClean.setOnClickListener(searchClickListener);
        menuFeedback.setOnClickListener(searchClickListener);

        menuEditBack.setOnClickListener(editClickListener);
        menuShare.setOnClickListener(editClickListener);
        menuSelect.setOnClickListener(editClickListener);
        menuStar.setOnClickListener(editClickListener);
        menuDelete.setOnClickListener(deleteClickListener);

        EventBus.getDefault().register(this);

        stateStack.push(MenuState.NORMAL);
        stateStore.put("KEY_MENU_STATE", stateStack.peek());
    }

    /**
     * Called by EventBus on the main thread for each posted Event. BACK_PRESS closes only the mode
     * on top, so with NORMAL SEARCH EDIT the first back press exits edit and the second exits
     * search; in NORMAL it does nothing.
     */
    public void onEventMainThread(Event event) {
        if (event.type == Event.Type.BACK_PRESS) {
            MenuState state = stateStack.peek();
            if (state == MenuState.SEARCH) {
                exitSearch();
            } else if (state == MenuState.EDIT) {
                exitEdit();
            }
        } else if (event.type == Event.Type.EDIT_ENTER) {
            enterEdit();
        }
    }

}
