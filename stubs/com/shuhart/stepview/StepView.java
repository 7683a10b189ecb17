// Stand-in for StepView (com.shuhart.stepview, not served): a row of step titles in which the steps up
// to the current one are shown selected.
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class StepView extends LinearLayout {
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        removeAllViews();
        for (String step : steps) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(step);
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        currentStep = 0;
        show();
    }

    /** Makes step the current one; a step outside the list is ignored. The stand-in does not animate. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < getChildCount()) {
            currentStep = step;
            show();
        }
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i <= currentStep);
        }
    }
}
