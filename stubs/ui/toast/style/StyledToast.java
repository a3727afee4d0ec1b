// Stand-in for a styled-toast library (not served here): a toast whose text view takes its text
// colour and background from a style resource.
package ui.toast.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.TextView;
import android.widget.Toast;

public class StyledToast {
    // obtainStyledAttributes wants the attributes in ascending id order.
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background};

    private final Toast toast;

    public StyledToast(Context context, String text, int length, int styleRes) {
        toast = Toast.makeText(context, text, length);
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(32, 16, 32, 16);
        TypedArray style = context.obtainStyledAttributes(styleRes, ATTRS);
        view.setTextColor(style.getColor(0, 0xFFFFFFFF));
        view.setBackground(style.getDrawable(1));
        style.recycle();
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}
