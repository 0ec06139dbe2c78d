/*
 * Runs each test against a freshly created MainActivity. The main looper stays paused, and idle()
 * advances it by chosen amounts so that a roll can be seen mid-spin and again after it settles.
 * The roll() helper combines the click, the spinner check and the number parse that the range test
 * and the black-roll test build on. The other tests work on the boxes directly, or call the
 * handlers with mismatched views, to check which results are cleared or left alone.
 */
package com.apps.dlg.formuladedice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is reassigned before every test, so box text never carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView box(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void idle(long millis) {
        // Runs only the main-looper tasks that fall due within this many milliseconds of simulated
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the button, checks the spinner mid-roll, and returns the result after the second. */
    private int roll(int buttonId, int boxId) {
        activity.findViewById(buttonId).performClick();
        // 450 ms lands mid-roll, while a spinner character is still showing.
        idle(450);
        // The length check matters because "/-\\|".contains("") is true, so contains alone would
        // accept an empty box.
        assertTrue("/-\\|".contains(box(boxId).getText()) && box(boxId).length() == 1);
        // 450 + 700 = 1150 ms in total, past the point where the number replaces the spinner.
        idle(700);
        return Integer.parseInt(box(boxId).getText().toString());
    }

    @Test
    public void opensWithToolbarAsActionBarAndLabelledButtons() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Formula De Dice", toolbar.getTitle().toString());
        assertEquals("Red 4–8", ((Button) activity.findViewById(R.id.buttonRed)).getText().toString());
        assertEquals("", box(R.id.textViewBlue).getText().toString());
    }

    @Test
    public void eachDieSpinsThenShowsNumberInItsRange() {
        // The columns are the button, the result box, and the inclusive minimum and maximum.
        int[][] dice = {
            {R.id.buttonYellow, R.id.textViewYellow, 1, 2},
            {R.id.buttonOrange, R.id.textViewOrange, 2, 4},
            {R.id.buttonRed, R.id.textViewRed, 4, 8},
            {R.id.buttonGreen, R.id.textViewGreen, 7, 12},
            {R.id.buttonPurple, R.id.textViewPurple, 11, 20},
            {R.id.buttonBlue, R.id.textViewBlue, 21, 30},
            {R.id.buttonBlack, R.id.textViewBlack, 1, 20},
        };
        for (int[] die : dice) {
            int result = roll(die[0], die[1]);
            assertTrue(result + " out of range", result >= die[2] && result <= die[3]);
        }
    }

    @Test
    public void gearRollBlanksEarlierResults() {
        // The black result is set directly, with no looper time spent.
        box(R.id.textViewBlack).setText("7");
        activity.findViewById(R.id.buttonGreen).performClick();
        // There is no idle before this check, so the clearing must happen during the click itself.
        assertEquals("", box(R.id.textViewBlack).getText().toString());
    }

    @Test
    public void blackRollKeepsOtherResults() {
        String red = Integer.toString(roll(R.id.buttonRed, R.id.textViewRed));
        roll(R.id.buttonBlack, R.id.textViewBlack);
        assertEquals(red, box(R.id.textViewRed).getText().toString());
    }

    @Test
    public void rollHandlerIgnoresOtherButtons() {
        box(R.id.textViewRed).setText("5");
        // The handlers are called with the wrong buttons, and after a full roll's time nothing is
        // expected to change.
        activity.rollYellow(activity.findViewById(R.id.buttonRed));
        activity.rollBlack(activity.findViewById(R.id.buttonBlue));
        idle(1100);
        assertEquals("5", box(R.id.textViewRed).getText().toString());
        assertEquals("", box(R.id.textViewYellow).getText().toString());
        assertEquals("", box(R.id.textViewBlack).getText().toString());
    }

    @Test
    public void settingsShowsToast() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        assertEquals("No Settings Available At This Time", ShadowToast.getTextOfLatestToast());
    }
}
