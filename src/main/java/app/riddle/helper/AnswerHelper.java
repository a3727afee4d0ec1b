/*
 * Maps a level number to the drawable that shows its answer; only level 7 has one, and every other
 * level, including zero or negative numbers, gets 0.
 */
package app.riddle.helper;

import android.content.Context;

import com.rennenex.mathriddlesclassic.R;

/**
 * Gives the image that explains a level's answer, for the levels that have one.
 */
public class AnswerHelper {
    public final Context context;

    public AnswerHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the drawable of the level's answer image, or 0 when the level has none.
     */
    public int getAnswerImage(int level) {
        return level == 7 ? R.drawable.riddle_7_answer : 0;
    }
}
