/*
 * Robolectric tests of the white and black list screens reached from settings. Setup stores two
 * white numbers and one black number, opens home and taps settings. Each test then taps a settings
 * row to push a BwFragment, reads its RecyclerView rows keyed by number, and checks changes both
 * on screen and in the KEY_WHITE_LIST and KEY_BLACK_LIST string sets. The contacts test follows
 * the started intent into a ThemeActivity and checks that its picks reach the list screen behind
 * it.
 */
package com.caldazo.mouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.caldazo.mouse.AppResources.ViewIds;
import com.caldazo.mouse.activity.ThemeActivity;
import com.caldazo.mouse.fragment.BwFragment;
import com.caldazo.mouse.fragment.ContactFragment;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The white/black list screens opened from settings, and adding numbers from contacts. */
public class NumberListTest extends AppTestBase {

    private FragmentActivity home;

    @Before
    public void openSettings() {
        // Stored before startHome, so the lists already hold these numbers when the screens first
        // load them.
        prefs().putBoolean("KEY_FIRST_START", false);
        prefs().putStringSet("KEY_WHITE_LIST", Set.of("111", "222"));
        prefs().putStringSet("KEY_BLACK_LIST", Set.of("666"));
        home = startHome();
        home.findViewById(ViewIds.menu_setting).performClick();
        idle();
    }

    /** Taps a settings row (setting_white / setting_black); returns the list screen's view, or null. */
    private View tapSetting(int row) {
        home.findViewById(row).performClick();
        idle();
        return listScreen();
    }

    private View listScreen() {
        // Returns null once no BwFragment is left, which the tests use to check that back removed
        // the screen.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BwFragment) return f.getView();
        }
        return null;
    }

    /** The card_contact_item rows of a list by number. */
    private static Map<String, View> rows(View list) {
        // A TreeMap sorts rows by number as a string, so shown() gives a fixed order; rows without
        // a contact_number view are skipped.
        Map<String, View> rows = new TreeMap<>();
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            View row = ((RecyclerView) list).getChildAt(i);
            TextView number = row.findViewById(ViewIds.contact_number);
            if (number != null) rows.put(number.getText().toString(), row);
        }
        return rows;
    }

    /** The numbers listed, "+" marking a checked item_check. */
    private static String shown(View list) {
        StringBuilder text = new StringBuilder();
        // A checked row adds " +" before its number and an unchecked one a single space; trim then
        // drops the leading space, for example "+111 +222" or "444 +555".
        rows(list).forEach((number, row) -> text.append(
                ((CheckBox) row.findViewById(ViewIds.item_check)).isChecked() ? " +" : " ").append(number));
        return text.toString().trim();
    }

    private static void check(View list, String number) {
        // Clicking the row's checkbox toggles that number's membership in the stored list.
        rows(list).get(number).findViewById(ViewIds.item_check).performClick();
        idle();
    }

    private static void typeNumber(View screen, String number) {
        screen.findViewById(ViewIds.add_number).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.input_edit)).setText(number);
        dialog.findViewById(ViewIds.input_button_positive).performClick();
        // The positive button must close the dialog as well as add the number.
        assertFalse(dialog.isShowing());
        idle();
    }

    /** Each list screen shows its stored numbers checked; a typed number is added, unchecking removes; back pops it. */
    @Test
    public void listsAddRemoveAndBack() {
        View screen = tapSetting(ViewIds.setting_white);
        View list = screen.findViewById(ViewIds.recycler_view);
        assertEquals("+111 +222", shown(list));
        typeNumber(screen, "333");
        check(list, "111");
        // "333" was added and "111" was removed by unchecking it, so the stored set changes both
        // ways.
        assertEquals(Set.of("222", "333"), prefs().getStringSet("KEY_WHITE_LIST"));
        assertEquals("+222 +333", shown(list));
        screen.findViewById(ViewIds.button_back).performClick();
        idle();
        // The back button pops the screen, leaving no BwFragment.
        assertNull(listScreen());

        // The black list row opens the same screen on KEY_BLACK_LIST only.
        screen = tapSetting(ViewIds.setting_black);
        list = screen.findViewById(ViewIds.recycler_view);
        assertEquals("+666", shown(list));
        typeNumber(screen, "777");
        check(list, "666");
        assertEquals(Set.of("777"), prefs().getStringSet("KEY_BLACK_LIST"));
        // Editing the black list leaves the white list set as it was.
        assertEquals(Set.of("222", "333"), prefs().getStringSet("KEY_WHITE_LIST"));
        assertEquals("+777", shown(list));
    }

    /** add_contact opens the contacts' numbers not yet in the list; checking one adds it, and the list screen shows it. */
    @Test
    public void addFromContacts() {
        // useContacts is called before the screen opens, so the contact picker has numbers to
        // offer.
        useContacts();
        View list = tapSetting(ViewIds.setting_white).findViewById(ViewIds.recycler_view);
        home.findViewById(ViewIds.add_contact).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactFragment.class.getName(), intent.getStringExtra("fragment_name"));
        // The started intent is only recorded, so the test builds the ThemeActivity from it by
        // hand.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        idle();
        RecyclerView contacts = activity.findViewById(ViewIds.swipe_content);
        // Only contacts not already in the white list appear, and they start unchecked.
        assertEquals("444 555", shown(contacts));
        assertEquals("Ann", ((TextView) rows(contacts).get("444").findViewById(ViewIds.contact_name)).getText().toString());

        check(contacts, "555");
        // Checking a contact writes its number into the stored white list at once.
        assertEquals(Set.of("111", "222", "555"), prefs().getStringSet("KEY_WHITE_LIST"));
        assertEquals("444 +555", shown(contacts));
        // The list screen behind the picker shows the new number without being reopened.
        assertEquals("+111 +222 +555", shown(list));
    }

}
