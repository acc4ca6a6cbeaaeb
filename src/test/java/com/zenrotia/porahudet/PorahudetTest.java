/*
 * Drives the porahudet calorie calculator by clicking its radio buttons, filling weight, height
 * and age and pressing calculate, then checks the three result texts and which views are visible.
 * Expected figures follow 10 times weight plus 6.25 times height minus 5 times age, plus 5 for a
 * man or minus 161 for a woman, times the level factor; slow loss is 250 below that and intensive
 * loss 750 below. A man's floor is 1400 and a woman's 1200: a slow figure under it becomes a
 * warning with an empty intensive line, and an intensive figure alone under it gets its own
 * warning.
 */
package com.zenrotia.porahudet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PorahudetTest {
    /**
     * Expected lines are these prefixes, the double's string form and PER_DAY, so they must match
     * the screen's wording character for character.
     */
    private static final String KEEP = "Количество калорий для сохранения текущего веса: ";
    private static final String SLOW = "Для медленной и не опасной для здоровья потери веса: ";
    private static final String INTENSIVE = "Для интенесивной потери веса: ";
    private static final String PER_DAY = " калорий/день";

    /** Fills the form as a person would, with the default radio buttons where sex or level is 0, and taps "calculate". */
    static porahudet calculate(int sex, int level, String weight, String height, String age) {
        // A fresh activity per call keeps results of one calculation from carrying into the next.
        porahudet activity = Robolectric.buildActivity(porahudet.class).setup().get();
        // Passing 0 skips the click and leaves the layout's default choice, which the second test
        // shows is woman at factor 1.2.
        if (sex != 0) activity.findViewById(sex).performClick();
        if (level != 0) activity.findViewById(level).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText(weight);
        ((EditText) activity.findViewById(R.id.editText2)).setText(height);
        ((EditText) activity.findViewById(R.id.editText5)).setText(age);
        // performClick runs the listener synchronously, so results can be read as soon as this
        // returns.
        activity.findViewById(R.id.button).performClick();
        return activity;
    }

    static String text(porahudet activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertResults(porahudet activity, String keep, String slow, String intensive) {
        assertEquals(keep, text(activity, R.id.textView5));
        assertEquals(slow, text(activity, R.id.textView8));
        assertEquals(intensive, text(activity, R.id.textView9));
    }

    /** The form and the results are shown in turn. */
    static void assertFormShown(porahudet activity, boolean form) {
        // Form views and result views are complements: twelve form views and four result views,
        // one set VISIBLE and the other GONE.
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.radioGroup, R.id.textView3, R.id.editText,
                R.id.textView4, R.id.editText2, R.id.textView6, R.id.editText5, R.id.textView7, R.id.radioGroup2, R.id.button}) {
            assertEquals(form ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.textView5, R.id.textView8, R.id.textView9, R.id.button2}) {
            assertEquals(form ? View.GONE : View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void manAtThirdLevelGetsAllThreeFiguresAndFormHides() {
        // 10*80 + 6.25*180 - 5*30 + 5 = 1780, and 1780 * 1.55 = 2759.0, so slow is 2509.0 and
        // intensive 2009.0.
        porahudet activity = calculate(R.id.radioButton, R.id.radioButton6, "80", "180", "30");

        assertResults(activity, KEEP + "2759.0" + PER_DAY, SLOW + "2509.0" + PER_DAY, INTENSIVE + "2009.0" + PER_DAY);
        assertFormShown(activity, false);
    }

    @Test
    public void womanAtDefaultLevelBelowLimitIsWarnedAtSlowLoss() {
        // 876.5 * 1.2 is about 1051.8 and slow about 801.8, under 1200; the expected text reuses
        // the double expression so its string form matches exactly.
        porahudet activity = calculate(0, 0, "45", "150", "70");

        assertEquals(KEEP + (876.5 * 1.2) + PER_DAY, text(activity, R.id.textView5));
        assertEquals("Небезопасно для вашего здоровья снижать суточную норму меньше 1200 калорий",
                text(activity, R.id.textView8));
    }

    /**
     * Slow for the first man is 1502.1875 - 250 = 1252.1875, under 1400; intensive is 2086.5625 -
     * 750 = 1336.5625 for the second man and 1909.875 - 750 = 1159.875 for the woman, while 1389 *
     * 1.9 - 750 = 1889.1 clears 1200.
     */
    @Test
    public void limitsDependOnSexAndOnHowFastTheLoss() {
        // man: 10*50 + 6.25*150 - 5*70 + 5 = 1092.5, * 1.375; slow loss already under 1400
        assertResults(calculate(R.id.radioButton, R.id.radioButton5, "50", "150", "70"), KEEP + "1502.1875" + PER_DAY,
                "Небезопасно для вашего здоровья снижать суточную норму меньше 1400 калорий", "");
        // man: 1517.5 * 1.375; only intensive loss under 1400
        assertResults(calculate(R.id.radioButton, R.id.radioButton5, "60", "170", "30"), KEEP + "2086.5625" + PER_DAY,
                SLOW + "1836.5625" + PER_DAY,
                "А вот интенсивный сброс веса не безопасен. Суточная норма не должна снижаться меньше 1400 калорий");
        // woman: 10*70 + 6.25*160 - 5*30 - 161 = 1389, * 1.375; only intensive loss under 1200
        assertResults(calculate(R.id.radioButton3, R.id.radioButton5, "70", "160", "30"), KEEP + "1909.875" + PER_DAY,
                SLOW + "1659.875" + PER_DAY,
                "А вот интенсивный сброс веса не безопасен. Суточная норма не должна снижаться меньше 1200 калорий");
        // the same woman at the top level stays over 1200 at both
        assertResults(calculate(R.id.radioButton3, R.id.radioButton8, "70", "160", "30"), KEEP + (1389 * 1.9) + PER_DAY,
                SLOW + (1389 * 1.9 - 250) + PER_DAY, INTENSIVE + (1389 * 1.9 - 750) + PER_DAY);
    }

    @Test
    public void emptyFieldKeepsForm() {
        // An empty height leaves the form visible; nothing is asserted about the result texts.
        assertFormShown(calculate(R.id.radioButton, R.id.radioButton6, "80", "", "30"), true);
    }

    @Test
    public void backClearsResultsAndShowsForm() {
        porahudet activity = calculate(R.id.radioButton, R.id.radioButton6, "80", "180", "30");

        // button2 is shown only with the results; pressing it must blank all three texts and bring
        // the form back.
        activity.findViewById(R.id.button2).performClick();

        assertResults(activity, "", "", "");
        assertFormShown(activity, true);
    }

    @Test
    public void porahudet2OpensWithItsLayout() {
        porahudet2 activity = Robolectric.buildActivity(porahudet2.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Checks only that exactly one view sits under android.R.id.content after setup.
        assertEquals(1, content.getChildCount());
    }
}
