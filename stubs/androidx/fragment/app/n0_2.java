// Stand-in for the fragment manager of the shrunk AndroidX fragment library: it shows one fragment
// at a time in the activity's content view, keeps the replaced ones on a back stack and moves the
// shown fragment with the activity's start, resume, pause and stop.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

public class n0_2 {
    /** The back stack, null while empty. */
    public ArrayList<r_2> d;
    public final Activity activity;
    public r_2 shown;
    /** 0 created or stopped, 1 started, 2 resumed. */
    public int state;

    public n0_2(Activity activity) {
        this.activity = activity;
    }

    public void v(m0_2 operation, boolean allowStateLoss) {
        operation.run();
    }

    /** Moves the shown fragment along with the activity. */
    public void moveTo(int newState) {
        if (shown != null) {
            if (state == 2 && newState < 2) shown.w();
            if (state < 1 && newState > 0) shown.A();
            if (state < 2 && newState == 2) shown.y();
        }
        state = newState;
    }

    /** Puts fragment on the screen in place of the shown one, which goes on the back stack if asked. */
    public void show(r_2 fragment, boolean addToBackStack) {
        // activity_main names no container: the activity's content view holds the fragment.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        r_2 leaving = shown;
        if (leaving != null) {
            if (state == 2) leaving.w();
            container.removeView(leaving.view);
            if (addToBackStack) {
                if (d == null) d = new ArrayList<>();
                d.add(leaving);
            }
        }
        shown = fragment;
        if (fragment.manager == null) {
            fragment.manager = this;
            fragment.s(activity);
            fragment.t(null);
        }
        fragment.view = fragment.u(activity.getLayoutInflater(), container);
        container.addView(fragment.view);
        if (state > 0) fragment.A();
        if (state == 2) fragment.y();
    }
}
