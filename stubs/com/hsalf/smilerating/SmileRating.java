package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SmileRating view, which no registry that we reach serves: a row of five smiles,
 * each with the name that setNameForSmile gives it shown under it.
 */
public class SmileRating extends LinearLayout {

    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final String[] FACES = {"\uD83D\uDE2B", "\uD83D\uDE41", "\uD83D\uDE10",
            "\uD83D\uDE42", "\uD83D\uDE04"};

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String face : FACES) {
            TextView smile = new TextView(context);
            smile.setGravity(Gravity.CENTER);
            smile.setTextSize(20);
            smile.setText(face);
            addView(smile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setNameForSmile(int smile, int stringRes) {
        ((TextView) getChildAt(smile)).setText(FACES[smile] + "\n" + getContext().getString(stringRes));
    }
}
