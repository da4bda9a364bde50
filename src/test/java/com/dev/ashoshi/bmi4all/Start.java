package com.dev.ashoshi.bmi4all;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity in Robolectric, its Android host here, and prints what the
 * first screen shows (README: "Start the app"). Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlipper vf = activity.findViewById(R.id.mVF);
        View page = vf.getCurrentView();
        System.out.println(((TextView) activity.findViewById(R.id.textView)).getText());
        System.out.println("page: " + activity.getResources().getResourceEntryName(page.getId()) + " (child " + vf.getDisplayedChild() + ")");
        print(page);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
