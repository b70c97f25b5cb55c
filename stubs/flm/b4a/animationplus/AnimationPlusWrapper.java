// Stand-in for the AnimationPlus library (outside code): view animations, over android.view.animation.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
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

    /**
     * The speed curve: 0 linear, 1 accelerate, 2 decelerate, 3 accelerate then decelerate,
     * 4 anticipate, 5 overshoot, 6 anticipate and overshoot, 7 bounce.
     */
    public void SetInterpolator(int kind) {
        Interpolator interpolator;
        switch (kind) {
            case 1: interpolator = new AccelerateInterpolator(); break;
            case 2: interpolator = new DecelerateInterpolator(); break;
            case 3: interpolator = new AccelerateDecelerateInterpolator(); break;
            case 4: interpolator = new AnticipateInterpolator(); break;
            case 5: interpolator = new OvershootInterpolator(); break;
            case 6: interpolator = new AnticipateOvershootInterpolator(); break;
            case 7: interpolator = new BounceInterpolator(); break;
            default: interpolator = new LinearInterpolator(); break;
        }
        animation.setInterpolator(interpolator);
    }

    /** Milliseconds. */
    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
