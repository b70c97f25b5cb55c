/*
 * Exposes an EasyVideoPlayer view to B4A code as a custom view. _initialize builds the player on
 * ba.context and stores it as the wrapped object. It then installs two callbacks that turn player
 * events into B4A events named from the lowercased prefix; for example, the prefix Video gives
 * video_onprepared. Nearly every other public method forwards its argument straight to the wrapped
 * player through getObject(), so those calls only work after _initialize has set the object.
 * DesignerCreateView puts that same player view in place of the designer's base panel.
 */
package de.torviro;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.afollestad.easyvideoplayer.EasyVideoProgressCallback;

/**
 * ShortName is the type name B4A code sees. Implementing DesignerCustomView lets the view be
 * placed from the designer.
 */
@BA.Author("Jane Doe (wrapper)")
@BA.ShortName("EasyVideoPlayer")
@BA.Version(1.51f)
public class EasyVideoPlayerWrapper extends ViewWrapper<EasyVideoPlayer> implements Common.DesignerCustomView {

    /**
     * Set in _initialize; the callbacks use it to check for subs and raise events.
     */
    private BA ba;
    /**
     * Event prefix, stored lowercased so that names built from it match B4A's lowercase sub names.
     */
    private String EventName;

    private static final String TEST_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";

    /**
     * Indicates the player will perform no action when the left button is pressed.
     */
    public static final int LEFT_ACTION_NONE = 0;
    /**
     * Indicates the player will restart the video when the left button is pressed.
     */
    public static final int LEFT_ACTION_RESTART = 1;
    /**
     * Indicates the player will retry the video when the left button is pressed.
     */
    public static final int LEFT_ACTION_RETRY = 2;

    /**
     * Indicates the player will perform no action when the right button is pressed.
     */
    public static final int RIGHT_ACTION_NONE = 3;
    /**
     * Indicates the player will submit the video when the right button is pressed.
     */
    public static final int RIGHT_ACTION_SUBMIT = 4;
    /**
     * Indicates the player will show a label as the right button, which displays a custom string.
     */
    public static final int RIGHT_ACTION_CUSTOM_LABEL = 5;

    

    /**
     * Uri.parse does not validate its input, so a malformed path or URL is not rejected here.
     */
    public void setSource(@NonNull String source) {

        getObject().setSource(Uri.parse(source));
    }

    /**
     * Takes one of the LEFT_ACTION_ constants (0 to 2) and passes it on unchanged.
     */
    public void setLeftAction(int action) {
        getObject().setLeftAction(action);
    }

    /**
     * Takes one of the RIGHT_ACTION_ constants (3 to 5), whose values never overlap the left ones,
     * and passes it on unchanged.
     */
    public void setRightAction(int action) {
        getObject().setRightAction(action);
    }

    /**
     * Per the RIGHT_ACTION_CUSTOM_LABEL description, this is the text shown when the right button
     * is a custom label.
     */
    public void setCustomLabelText(@Nullable CharSequence text) {
        getObject().setCustomLabelText(text);
    }
    public void setBottomLabelText(@Nullable CharSequence text) {
        getObject().setBottomLabelText(text);
    }

    public void setRetryText(@Nullable CharSequence text) {
        getObject().setRetryText(text);
    }

    public void setSubmitText(@Nullable CharSequence text) {
        getObject().setSubmitText(text);
    }

    public void setRestartDrawable(@NonNull Drawable drawable) {
        getObject().setRestartDrawable(drawable);
    }

    /**
     * getIdentifier returns 0 when the app package has no drawable of that name, and that 0 is
     * handed to the player unchanged. For example, "replay" resolves to the id of
     * R.drawable.replay in BA.packageName, if it exists.
     */
    public void setRestartDrawableRes(String drawableRes) {

        // Looks up the drawable resource id by its name in the app package
        Resources resources = BA.applicationContext.getResources();
        int drawable = resources.getIdentifier(drawableRes,"drawable",BA.packageName);
        getObject().setRestartDrawableRes(drawable);
    }

    public void setPlayDrawable(@NonNull Drawable drawable) {
        getObject().setPlayDrawable(drawable);
    }

    /**
     * Uses the same name-to-id lookup as setRestartDrawableRes, so an unknown name yields id 0.
     */
    public void setPlayDrawableRes(String drawableRes) {

        Resources resources = BA.applicationContext.getResources();
        int drawable = resources.getIdentifier(drawableRes,"drawable",BA.packageName);
        getObject().setPlayDrawableRes(drawable);
    }

    public void setPauseDrawable(@NonNull Drawable drawable) {
        getObject().setPauseDrawable(drawable);
    }

    /**
     * Uses the same name-to-id lookup as setRestartDrawableRes, so an unknown name yields id 0.
     */
    public void setPauseDrawableRes(String drawableRes) {

        Resources resources = BA.applicationContext.getResources();
        int drawable = resources.getIdentifier(drawableRes,"drawable",BA.packageName);

        getObject().setPauseDrawableRes(drawable);
    }

    /**
     * Expects a packed ARGB int, for example 0xFF2196F3 for an opaque color.
     */
    public void setThemeColor(@ColorInt int color) {
        getObject().setThemeColor(color);
    }

    public void setHideControlsOnPlay(boolean hide) {
        getObject().setHideControlsOnPlay(hide);
    }

    public void setAutoPlay(boolean autoPlay) {
        getObject().setAutoPlay(autoPlay);
    }

    /**
     * The annotation marks negative values as invalid, but the value is passed through here
     * without a check.
     */
    public void setInitialPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int position) {
        getObject().setInitialPosition(position);
    }

    public void showControls() {
        getObject().showControls();
    }

    public void hideControls() {
        getObject().hideControls();
    }

    public boolean isControlsShown() {
        return getObject().isControlsShown();
    }

    public void toggleControls() {

        getObject().toggleControls();
    }

    public void enableControls(boolean andImmediatelyToggle) {
        getObject().enableControls(andImmediatelyToggle);
    }

    public void disableControls() {
        getObject().disableControls();
    }

    /**
     * Each query reads the player's live state on every call; the wrapper caches nothing.
     */
    public boolean isPrepared() {
        return getObject().isPrepared();

    }
    public boolean isPlaying() {
        return getObject().isPlaying();
    }



    public int getCurrentPosition() {
        return getObject().getCurrentPosition();

    }

    public int getDuration() {
        return getObject().getDuration();

    }

    public void start() {
        getObject().start();
    }

    /**
     * msec is a position in milliseconds. Negative values are marked invalid by the annotation but
     * are not checked here.
     */
    public void seekTo(@IntRange(from = 0, to = Integer.MAX_VALUE) int msec) {
        getObject().seekTo(msec);
    }

    public void pause() {
        getObject().pause();
    }

    public void stop() {
        getObject().stop();
    }

    public void reset() {
        getObject().reset();
    }

    public void release() {
        getObject().release();
    }


    /**
     * Relies on the player that _initialize already created. The label and property map from the
     * designer are not read, so designer text and property settings do not reach the player.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {

        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    /**
     * Passes null for the wrapper argument, which _initialize never reads.
     */
    @Override
    public void Initialize(final BA ba, String eventname) {
        _initialize(ba,null, eventname);

    }

    /**
     * Order matters here: setObject must run before both setCallback calls, because those calls
     * reach the player through getObject().
     */
    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object Wrapper, String eventname) {

        // BA.cul fixes the locale used for lowercasing, so the stored prefix does not depend on
        // the device's language settings.
        EventName = eventname.toLowerCase(BA.cul);
        this.ba = ba;
        EasyVideoPlayer view = new EasyVideoPlayer(ba.context);

        // A final copy, so the anonymous callbacks below can build event names from it.
        final String ActiveEventName = EventName;
        setObject(view);

        // Forward the player callbacks as B4A events
        getObject().setCallback(new EasyVideoCallback() {
            // Each callback follows one pattern: check that the sub exists, log, then post the
            // event with raiseEventFromDifferentThread, which lets the event be raised from any
            // thread. A missing sub never causes an error, so an app can leave out any event it
            // does not handle.
            @Override
            public void onPreparing(
                    final EasyVideoPlayer player1) {
                if (ba.subExists(ActiveEventName + "_onpreparing")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onpreparing()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onpreparing", true, new Object[] {
                        });} else { BA.Log("lib: NOTFOUND '"+ActiveEventName+"_onpreparing");};
            }
            @Override
            public void onPrepared( final EasyVideoPlayer player1) {
                if (ba.subExists(ActiveEventName + "_onprepared")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onprepared()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onprepared", true, new Object[] {
                });} else { BA.Log("lib: NOTFOUND '"+ActiveEventName+"_onprepared");};
            }

            // Raised with the buffered percentage as its only argument. Unlike most callbacks
            // here, a missing sub is not logged.
            @Override
            public void onBuffering(
                final int percent) {

                if (ba.subExists(ActiveEventName + "_onbuffering")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onbuffering()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onbuffering", true, new Object[] {percent});}
            }

            // Only the exception's message string reaches B4A, not the exception object, and
            // getMessage() can return null.
            @Override
            public void onError(final EasyVideoPlayer player1, final Exception e) {
                if (ba.subExists(ActiveEventName + "_onerror")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onerror()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onerror", true, new Object[] {e.getMessage()});}
            }

            // Raised with no arguments. As with onbuffering and onerror, a missing sub is not
            // logged.
            @Override
            public void onCompletion(final EasyVideoPlayer player1) {
                if (ba.subExists(ActiveEventName + "_oncompletion")) { BA.Log("lib:Raising.. "+ActiveEventName+"_oncompletion()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_oncompletion", true, new Object[] {
                });}
            }

            // Passes the source as an android.net.Uri object rather than a string.
            @Override
            public void onRetry(final EasyVideoPlayer player1, final Uri source) {
                if (ba.subExists(ActiveEventName + "_onretry")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onretry()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onretry", true, new Object[] {source});} else { BA.Log("lib: NOTFOUND '"+ActiveEventName+"_onretry");};
            }

            @Override
            public void onSubmit(final EasyVideoPlayer player1, final Uri source) {
                if (ba.subExists(ActiveEventName + "_onsubmit")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onsubmit()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onsubmit", true, new Object[] {source});} else { BA.Log("lib: NOTFOUND '"+ActiveEventName+"_onsubmit");};
            }
        });

        // Sends the current position and the total to the sub as two ints, in that order.
        getObject().setProgressCallback(new EasyVideoProgressCallback() {
            @Override
            public void onVideoProgressUpdate(final int currentPosition, final int currentTotal) {
                if (ba.subExists(ActiveEventName + "_onvideoprogressupdate")) { BA.Log("lib:Raising.. "+ActiveEventName+"_onvideoprogressupdate()"); ba.raiseEventFromDifferentThread(this, null, 0, ActiveEventName + "_onvideoprogressupdate", true, new Object[] {currentPosition, currentTotal});} else { BA.Log("lib: NOTFOUND '"+ActiveEventName+"_onvideoprogressupdate");};
            }
        });
        // The true flag keeps the player set above as the wrapped object instead of replacing it.
        // This call completes the standard ViewWrapper setup with the same prefix.
        innerInitialize(ba, ActiveEventName, true);
    }

}
