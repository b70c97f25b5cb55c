// Stand-in for the AnimationPlus library (outside code): view animations, over android.view.animation.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

/** InitializeScaleCenter makes a scale animation about the view's centre; Start plays it on a view. */
public class AnimationPlusWrapper {
    private Animation animation;

    /** Scales from (fromX, fromY) to (toX, toY), 1 being the view's own size. The event name is not used. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /** The speed curve: 3 accelerates then decelerates (what the app asks for), any other is linear. */
    public void SetInterpolator(int kind) {
        animation.setInterpolator(kind == 3 ? new AccelerateDecelerateInterpolator() : new LinearInterpolator());
    }

    /** Milliseconds. */
    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
