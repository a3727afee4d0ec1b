// Stand-in for the ad SDK's internal callback type that iq0 implements.
package a.e.b.a.g.a;

import android.content.Context;

public interface x90 {
    void a(boolean flag, Context context);
}
