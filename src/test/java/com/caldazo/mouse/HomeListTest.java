/*
 * Robolectric tests of the home screen. start() seeds three recordings, with the second given a
 * label and the third a name, and opens HomeActivity; each test then drives views by focus, click,
 * long click and back, and reads back the shown rows, the MenuState in the app's state store and
 * the stored rows. The helpers page, rows and shown find a tab's list fragment among the child
 * fragments of the home fragment, force a full-screen layout so the RecyclerView binds its rows,
 * and flatten those rows to strings. search() must run SearchManager's own handler looper as well
 * as the main one before any filtered list appears.
 */
package com.caldazo.mouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.caldazo.mickey.HomeActivity;
import com.caldazo.mouse.AppResources.DrawableRes;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.fragment.InboxFragment;
import com.caldazo.mouse.fragment.ListFragment;
import com.caldazo.mouse.fragment.StarFragment;
import com.caldazo.mouse.helper.DBHelper;
import com.caldazo.mouse.helper.TimeUtils;
import com.caldazo.mouse.presenter.MenuPresenter.MenuState;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's lists, search, edit mode, row label edit and back handling. */
public class HomeListTest extends AppTestBase {

    /**
     * The expected lists assume A and B fall under one day header and C under a second one.
     */
    private static final long T = 1_700_000_000_000L; // A; B is a minute earlier, C three days
    /**
     * Milliseconds in one day (24 * 60 * 60 * 1000), used to place C three days before A.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Reassigned after the activity is recreated, so the helpers always look into the live screen.
     */
    private HomeActivity activity;
    /**
     * Kept so the share test can compare the sent URI with C's file path.
     */
    private DBHelper.RecorderInfo c;


    private void start() throws Exception {
        // Each recording's edits are written back through updateRecord, since changing the
        // returned RecorderInfo alone does not touch the database.
        useContacts();
        addRecording("1001", T, false);
        DBHelper.RecorderInfo b = addRecording("2002", T - 60_000, true);
        b.label = "boss";
        c = addRecording("3003", T - 3 * DAY, false);
        c.name = "Alice";
        try (DBHelper db = new DBHelper(app)) {
            db.updateRecord(b);
            db.updateRecord(c);
        }
        // Set before startHome so the first-start flag is already off when the activity launches.
        prefs().putBoolean("KEY_FIRST_START", false);
        activity = startHome();
    }

    private ListFragment page(Class<? extends ListFragment> type) {
        // The first fragment of the activity is the home fragment, and the tabs are its child
        // fragments; a missing tab fails the test with an AssertionError rather than returning
        // null.
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (ListFragment) f;
        }
        throw new AssertionError("no " + type);
    }

    /** Lays the page's list out and returns its row views in order. */
    private List<View> rows(Class<? extends ListFragment> type) {
        ViewGroup list = page(type).getView().findViewById(ViewIds.recycler_view);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind rows without a
        // real window, and only bound rows become children, so the screen must be tall enough for
        // every row these tests expect.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Day headers as "#date", call rows by their number. */
    private List<String> shown(Class<? extends ListFragment> type) {
        List<String> out = new ArrayList<>();
        for (View row : rows(type)) {
            View day = row.findViewById(ViewIds.call_day);
            // Only header rows have a call_day view, so its presence tells a header from a call
            // row.
            out.add(day != null ? "#" + text(day) : text(row.findViewById(ViewIds.contact_number)));
        }
        return out;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private View row(int index) {
        return rows(InboxFragment.class).get(index);
    }

    private boolean selected(int index) {
        // Selection shows as the visible select_mask, so this reads what the user would see.
        return row(index).findViewById(ViewIds.select_mask).getVisibility() == View.VISIBLE;
    }

    private View mask(int index) {
        // Clicks and long clicks on a row go to its click_mask, so the tests act on this view.
        return row(index).findViewById(ViewIds.click_mask);
    }

    private View menu(int id) {
        return activity.findViewById(id);
    }

    private void tap(int id) {
        menu(id).performClick();
    }

    private void back() {
        // idle() runs the work the back press posts before the state is read.
        activity.onBackPressed();
        idle();
    }

    private MenuState state() {
        return app.getStateStore().get("KEY_MENU_STATE");
    }

    private static int imageRes(View v) {
        // Compares drawables by the resource id they were created from, not by their pixels.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Lets SearchManager poll the field on its thread and deliver the results 500 ms later. */
    private void search(String text) throws Exception {
        ((EditText) menu(ViewIds.input_edit)).setText(text);
        // queryHandler is private, so reflection reaches the looper of SearchManager's query
        // thread.
        Field field = app.getSearchManager().getClass().getDeclaredField("queryHandler");
        field.setAccessible(true);
        ShadowLooper query = shadowOf(((Handler) field.get(app.getSearchManager())).getLooper());
        // Each pass moves the main clock 500 ms and then drains the query looper, so work that
        // either side posts for the other is run; two passes cover the query and then the delivery
        // of its results.
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            query.idle();
        }
        idle();
    }

    /**
     * Built with the same TimeUtils.formatDate the app uses, so the headers match whatever locale
     * and time zone the tests run in.
     */
    private final String dayA = "#" + TimeUtils.formatDate(T), dayC = "#" + TimeUtils.formatDate(T - 3 * DAY);

    /** All rows newest first under day headers, each row filled in (the empty view: see the edit-mode test). */
    @Test
    public void inboxShowsRecordingsByDay() throws Exception {
        start();
        // Rows are newest first: header, A, B, then a second header for C, so row indices 1, 2 and
        // 4 are A, B and C.
        assertEquals(List.of(dayA, "1001", "2002", dayC, "3003"), shown(InboxFragment.class));
        View rowA = row(1), rowB = row(2), rowC = row(4);
        // A has no stored name, so its name field shows the number.
        assertEquals("1001", text(rowA.findViewById(ViewIds.contact_name)));
        assertEquals("Alice", text(rowC.findViewById(ViewIds.contact_name)));
        assertEquals(DrawableRes.avatar_default, imageRes(rowA.findViewById(ViewIds.avatar)));
        assertEquals(TimeUtils.formatTime(T), text(rowA.findViewById(ViewIds.call_time)));
        assertEquals("00:01:01", text(rowA.findViewById(ViewIds.call_duration)));
        assertEquals(DrawableRes.call_received, imageRes(rowA.findViewById(ViewIds.call_direction)));
        assertEquals("boss", text(rowB.findViewById(ViewIds.call_label)));
        // Only B was added as starred, so only its star container shows.
        assertEquals(View.VISIBLE, rowB.findViewById(ViewIds.star_container).getVisibility());
        assertNotEquals(View.VISIBLE, rowA.findViewById(ViewIds.star_container).getVisibility());
    }

    /** The Star tab lists only starred recordings. */
    @Test
    public void starTabShowsStarredOnly() throws Exception {
        start();
        // B is the only starred recording and shares A's day, so that header comes with it.
        assertEquals(List.of(dayA, "2002"), shown(StarFragment.class));
    }

    /** Focus enters search; number, label and name match; clear icon; both ways out reload. */
    @Test
    public void searchFiltersAndRestores() throws Exception {
        start();
        EditText input = (EditText) menu(ViewIds.input_edit);
        assertEquals(MenuState.NORMAL, state());
        input.requestFocus();
        // Focusing the field alone switches the menu into SEARCH, before any text is typed.
        assertEquals(MenuState.SEARCH, state());
        search("100");
        // "100" matches only A's number.
        assertEquals(List.of(dayA, "1001"), shown(InboxFragment.class));
        assertEquals(View.VISIBLE, menu(ViewIds.icon_clean).getVisibility());
        search("bos");
        // "bos" matches B's label, and the Star tab filters the same way.
        assertEquals(List.of(dayA, "2002"), shown(InboxFragment.class));
        assertEquals(List.of(dayA, "2002"), shown(StarFragment.class));
        search("lic");
        assertEquals(List.of(dayC, "3003"), shown(InboxFragment.class));
        // "lic" matches C's name, Alice; C is not starred, so the Star tab shows nothing, not even
        // a header.
        assertEquals(List.of(), shown(StarFragment.class));
        tap(ViewIds.icon_clean);
        assertEquals("", input.getText().toString());
        assertNotEquals(View.VISIBLE, menu(ViewIds.icon_clean).getVisibility());

        back();
        assertEquals(MenuState.NORMAL, state());
        // Leaving search with back reloads the full lists and does not close the activity.
        assertEquals(List.of(dayA, "1001", "2002", dayC, "3003"), shown(InboxFragment.class));
        assertFalse(activity.isFinishing());

        input.requestFocus();
        search("300");
        assertEquals(List.of(dayC, "3003"), shown(InboxFragment.class));
        // The search back arrow is the second way out and must also reload the full list of two
        // headers and three calls.
        tap(ViewIds.menu_search_back);
        idle();
        assertEquals(MenuState.NORMAL, state());
        assertEquals(5, shown(InboxFragment.class).size());
    }

    /** Long press selects and enters edit; taps toggle; select all / clear; star, share, delete. */
    @Test
    public void editModeActsOnSelection() throws Exception {
        start();
        // The long click reports itself consumed, enters EDIT and selects the pressed row.
        assertTrue(mask(1).performLongClick());
        idle();
        assertEquals(MenuState.EDIT, state());
        assertTrue(selected(1));
        mask(4).performClick();
        // Two taps on B select and then unselect it, leaving A and C selected.
        mask(2).performClick();
        mask(2).performClick();
        idle();
        assertTrue(selected(4));
        assertFalse(selected(2));
        tap(ViewIds.menu_star);
        idle();
        // Starring acts on the selection and then leaves edit mode, clearing every mark.
        assertEquals(MenuState.NORMAL, state());
        assertFalse(selected(1) || selected(4));
        // B was already starred, so after starring A and C every stored row is starred.
        for (DBHelper.RecorderInfo info : storedRows()) assertTrue(info.number, info.star);
        assertEquals(List.of(dayA, "1001", "2002", dayC, "3003"), shown(StarFragment.class));

        mask(4).performLongClick();
        // Sharing C alone sends a multi-item intent whose stream list holds just C's file URI.
        tap(ViewIds.menu_share);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(List.of(Uri.fromFile(new File(c.filePath))),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals(MenuState.NORMAL, state());

        mask(1).performLongClick();
        // The first tap selects all three call rows; a second tap clears them all and leaves edit
        // mode.
        tap(ViewIds.menu_select);
        idle();
        assertTrue(selected(1) && selected(2) && selected(4));
        tap(ViewIds.menu_select);
        idle();
        assertEquals(MenuState.NORMAL, state());
        assertFalse(selected(1) || selected(2) || selected(4));

        mask(2).performLongClick();
        mask(4).performClick();
        tap(ViewIds.menu_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is open, yet no row has been deleted.
        assertEquals(3, storedRows().size()); // nothing deleted before the confirm
        confirm.findViewById(ViewIds.alert_button_positive).performClick();
        idle();
        assertEquals(MenuState.NORMAL, state());
        assertEquals(List.of("1001"), storedRows().stream().map(r -> r.number).toList());
        assertEquals(List.of(dayA, "1001"), shown(InboxFragment.class));
        View empty = page(InboxFragment.class).getView().findViewById(ViewIds.empty_container);
        // The empty view stays hidden while any row remains.
        assertNotEquals(View.VISIBLE, empty.getVisibility());
        mask(1).performLongClick();
        tap(ViewIds.menu_delete);
        confirm.findViewById(ViewIds.alert_button_positive).performClick();
        idle();
        assertEquals(List.of(), shown(InboxFragment.class));
        assertEquals(View.VISIBLE, empty.getVisibility()); // the empty view when there are none
    }

    /** The row's label area opens the input dialog; OK stores and shows the label. */
    @Test
    public void labelEditFromRow() throws Exception {
        start();
        // Tapping the label area of A opens the input dialog, so no long press or edit mode is
        // needed.
        row(1).findViewById(ViewIds.label_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(ViewIds.input_edit)).setText("dentist");
        dialog.findViewById(ViewIds.input_button_positive).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("dentist", storedRows().get(0).label);
        assertEquals("dentist", text(row(1).findViewById(ViewIds.call_label)));
    }

    /** The MenuPresenter state stack: back leaves edit, then search, then the screen. */
    @Test
    public void backUnwindsEditThenSearch() throws Exception {
        start();
        menu(ViewIds.input_edit).requestFocus();
        search("100");
        // A long press in the filtered list enters EDIT on top of SEARCH.
        mask(1).performLongClick();
        idle();
        assertEquals(MenuState.EDIT, state());
        // The first back leaves EDIT only: the filter stays and the selection is cleared.
        back();
        assertEquals(MenuState.SEARCH, state());
        assertEquals(List.of(dayA, "1001"), shown(InboxFragment.class));
        assertFalse(selected(1));
        back();
        assertEquals(MenuState.NORMAL, state());
        assertEquals(5, shown(InboxFragment.class).size());
        assertFalse(activity.isFinishing());
        back();
        // A third back, with no mode left to leave, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Turning the screen mid-search ends that search, so the new field searches; the old lists get no results. */
    @Test
    public void searchAfterScreenIsRecreated() throws Exception {
        start();
        menu(ViewIds.input_edit).requestFocus();
        search("100");
        // The adapter of the first screen is kept to check that it stays untouched after the
        // recreate.
        RecyclerView.Adapter<?> oldList = ((RecyclerView) page(InboxFragment.class).getView()
                .findViewById(ViewIds.recycler_view)).getAdapter();
        homeController.recreate();
        activity = homeController.get();
        idle();
        // Counted after the recreate, so any later change to it can only come from the new search.
        int oldRows = oldList.getItemCount();
        menu(ViewIds.input_edit).requestFocus();
        search("bos");
        assertEquals(List.of(dayA, "2002"), shown(InboxFragment.class));
        // The old adapter's count has not moved, so the new search's results reached only the new
        // list.
        assertEquals(oldRows, oldList.getItemCount());
    }

    /** Edit mode over search: deleting or starring a search result also updates the full lists. */
    @Test
    public void editInSearchReachesFullList() throws Exception {
        start();
        menu(ViewIds.input_edit).requestFocus();
        // "300" leaves only C, which is then deleted from the filtered list.
        search("300");
        mask(1).performLongClick();
        tap(ViewIds.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.alert_button_positive).performClick();
        // "100" leaves only A, which is then starred before back ends the search.
        search("100");
        mask(1).performLongClick();
        tap(ViewIds.menu_star);
        back();
        assertEquals(MenuState.NORMAL, state());
        // The full lists show C gone and A now starred next to B, so edits made in search reach
        // the unfiltered data.
        assertEquals(List.of(dayA, "1001", "2002"), shown(InboxFragment.class));
        assertEquals(List.of(dayA, "1001", "2002"), shown(StarFragment.class));
    }
}
