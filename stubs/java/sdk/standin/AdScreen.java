package sdk.standin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: a plain coloured block in place of an
 * ad's creative, and a reward video that covers the activity for PLAY_MILLIS.
 */
public final class AdScreen {

    public static final long PLAY_MILLIS = 5000;

    public static View block(Context context, int colour, View.OnClickListener click) {
        View view = new View(context);
        view.setBackgroundColor(colour);
        view.setOnClickListener(click);
        return view;
    }

    /**
     * Covers the activity with the video; a click on it goes to click, and end runs once it has
     * played and is gone.
     */
    public static void play(Activity activity, int colour, View.OnClickListener click, Runnable end) {
        View video = block(activity, colour, click);
        activity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        video.postDelayed(() -> {
            ((ViewGroup) video.getParent()).removeView(video);
            end.run();
        }, PLAY_MILLIS);
    }
}
