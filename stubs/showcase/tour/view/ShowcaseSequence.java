// Stand-in for a tutorial-showcase library (not served here): shows its targets one after
// another, in the order added, each when the one before is dismissed.
package showcase.tour.view;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseSequence {
    private final List<ShowcaseTarget> targets = new ArrayList<>();

    public ShowcaseSequence add(ShowcaseTarget target) {
        targets.add(target);
        return this;
    }

    public void start(final int position) {
        if (position >= targets.size()) {
            return;
        }
        targets.get(position).show(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                start(position + 1);
            }
        });
    }
}
