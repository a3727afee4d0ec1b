// Stand-in for a tutorial-showcase library (not served here): one step of a tour, a dialog with
// a title and description in the target's colour, placed just below the view it points at.
package showcase.tour.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class ShowcaseTarget {
    public String title;
    public String description;
    public int color = 0xFF37474F;

    private final Activity activity;
    private View view;

    public ShowcaseTarget(Activity activity) {
        this.activity = activity;
    }

    public ShowcaseTarget target(View view) {
        this.view = view;
        return this;
    }

    /** Shows this step once its view is laid out; onDismiss runs when the user dismisses it. */
    void show(final DialogInterface.OnDismissListener onDismiss) {
        view.post(new Runnable() {
            @Override
            public void run() {
                showNow(onDismiss);
            }
        });
    }

    private void showNow(DialogInterface.OnDismissListener onDismiss) {
        final Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText(title + "\n" + description);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(color);
        text.setPadding(32, 32, 32, 32);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(onDismiss);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] + view.getHeight();
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
