// Stand-in for the MaterialDialogs library (outside code): builds and shows a dialog (title, text, progress bar, input box, custom panel, buttons).
package de.amberhome.materialdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Initialize(ba, "Name"), the setters (each returns the builder), then Show(), which shows the
 * dialog on ba's activity and returns it. Events, raised on ba with the dialog as sender:
 * Name_ButtonPressed(dialog, action) with MaterialDialogWrapper.ACTION_*, after the dialog has
 * closed; Name_InputChanged(dialog, text) when the positive button is pressed on an input dialog
 * (just before ButtonPressed; the positive button is enabled only while the text length is within
 * InputRange); Name_CustomViewReady(dialog, panel, scrollYOffset) right after Show, with the custom
 * panel sized to the dialog's width and the CustomView height; Name_OnCancel(dialog) when the user
 * cancels (back key or a touch outside).
 */
public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_START = Gravity.START;

    private BA ba;
    private String eventName;
    private CharSequence title, content, positiveText, negativeText;
    private Typeface titleTypeface, contentTypeface;
    private int contentGravity;
    private boolean progress, progressIndeterminate, progressHorizontal;
    private int progressMax;
    private boolean cancelable, canceledOnTouchOutside;
    private boolean input;
    private CharSequence inputHint, inputPrefill;
    private int inputType, inputMin, inputMax;
    private boolean customView, customViewScroll;
    private int customViewHeight;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        title = content = positiveText = negativeText = null;
        titleTypeface = contentTypeface = null;
        contentGravity = GRAVITY_START;
        progress = progressIndeterminate = progressHorizontal = false;
        progressMax = 100;
        cancelable = canceledOnTouchOutside = true;
        input = false;
        inputHint = inputPrefill = null;
        inputType = InputType.TYPE_CLASS_TEXT;
        inputMin = inputMax = 0;
        customView = customViewScroll = false;
        customViewHeight = 0;
    }

    public MaterialDialogBuilderWrapper Title(CharSequence title) {
        this.title = title;
        return this;
    }

    public MaterialDialogBuilderWrapper Content(CharSequence content) {
        this.content = content;
        return this;
    }

    public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    public MaterialDialogBuilderWrapper Typeface(Typeface titleTypeface, Typeface contentTypeface) {
        this.titleTypeface = titleTypeface;
        this.contentTypeface = contentTypeface;
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
        positiveText = text;
        return this;
    }

    public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
        negativeText = text;
        return this;
    }

    /** A progress bar: indeterminate, or determinate from 0 to max (see MaterialDialogWrapper.setCurrentProgress). */
    public MaterialDialogBuilderWrapper Progress(boolean indeterminate, int max) {
        progress = true;
        progressIndeterminate = indeterminate;
        progressMax = max;
        return this;
    }

    /** True draws an indeterminate progress as a horizontal bar instead of a spinning circle. */
    public MaterialDialogBuilderWrapper ProgressIndeterminateStyle(boolean horizontal) {
        progressHorizontal = horizontal;
        return this;
    }

    public MaterialDialogBuilderWrapper Cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    /** An input box with a hint and a first text. */
    public MaterialDialogBuilderWrapper Input(CharSequence hint, CharSequence prefill) {
        input = true;
        inputHint = hint;
        inputPrefill = prefill;
        return this;
    }

    /** The input box's android.text.InputType flags. */
    public MaterialDialogBuilderWrapper InputType(int type) {
        inputType = type;
        return this;
    }

    /** The input's allowed length (max 0 or less: no upper limit). */
    public MaterialDialogBuilderWrapper InputRange(int min, int max) {
        inputMin = min;
        inputMax = max;
        return this;
    }

    /** An empty panel of this height (px) that the CustomViewReady event fills. */
    public MaterialDialogBuilderWrapper CustomView(boolean wrapInScrollView, int height) {
        customView = true;
        customViewScroll = wrapInScrollView;
        customViewHeight = height;
        return this;
    }

    public MaterialDialogWrapper Show() {
        final BA eventBA = ba;
        final String event = eventName;
        Activity activity = ba.getActivity();
        float density = activity.getResources().getDisplayMetrics().density;
        int windowWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
        int padding = (int) (24 * density);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final MaterialDialogWrapper wrapper = new MaterialDialogWrapper();
        wrapper.setObject(dialog);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        if (title != null) {
            TextView view = text(activity, title, 20, 0xDE000000, titleTypeface != null ? titleTypeface : Typeface.DEFAULT_BOLD);
            view.setPadding(0, 0, 0, padding / 2);
            root.addView(view);
        }
        if (content != null) {
            TextView view = text(activity, content, 16, 0x8A000000, contentTypeface);
            view.setGravity(contentGravity);
            root.addView(view);
        }
        if (progress) {
            ProgressBar bar = progressIndeterminate && !progressHorizontal
                    ? new ProgressBar(activity)
                    : new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(progressIndeterminate);
            bar.setMax(progressMax);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapper.setProgressBar(bar);
        }
        final EditText edit = input ? new EditText(activity) : null;
        if (edit != null) {
            edit.setInputType(inputType);
            edit.setHint(inputHint);
            edit.setText(inputPrefill);
            edit.setTextColor(0xDE000000);
            if (contentTypeface != null) {
                edit.setTypeface(contentTypeface);
            }
            root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final PanelWrapper panel = customView ? new PanelWrapper() : null;
        if (panel != null) {
            panel.Initialize(ba, "");
            BALayout holder = new BALayout(activity) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int height = Math.max(0, getChildAt(0).getLayoutParams().height);
                    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            };
            holder.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, windowWidth - 2 * padding, customViewHeight));
            View shown = holder;
            if (customViewScroll) {
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(holder);
                shown = scroll;
            }
            root.addView(shown, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        final Button positive = button(activity, positiveText);
        Button[] all = {button(activity, negativeText), positive};
        final String[] actions = {MaterialDialogWrapper.ACTION_NEGATIVE, MaterialDialogWrapper.ACTION_POSITIVE};
        for (int i = 0; i < all.length; i++) {
            if (all[i] == null) {
                continue;
            }
            final String action = actions[i];
            all[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    if (edit != null && action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
                        eventBA.raiseEvent(wrapper, event + "_inputchanged", wrapper, edit.getText().toString());
                    }
                    eventBA.raiseEvent(wrapper, event + "_buttonpressed", wrapper, action);
                }
            });
            if (contentTypeface != null) {
                all[i].setTypeface(contentTypeface);
            }
            buttons.addView(all[i]);
        }
        if (buttons.getChildCount() > 0) {
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (edit != null && positive != null) {
            final int min = inputMin, max = inputMax;
            TextWatcher range = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    boolean ok = s.length() >= min && (max <= 0 || s.length() <= max);
                    positive.setEnabled(ok);
                    positive.setAlpha(ok ? 1f : 0.4f);
                }
            };
            edit.addTextChangedListener(range);
            range.afterTextChanged(edit.getText());
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                eventBA.raiseEvent(wrapper, event + "_oncancel", wrapper);
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (panel != null) {
            eventBA.raiseEventFromUI(wrapper, event + "_customviewready", wrapper, panel, 0);
        }
        return wrapper;
    }

    private static TextView text(Activity activity, CharSequence text, int sizeSp, int color, Typeface typeface) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        return view;
    }

    private static Button button(Activity activity, CharSequence text) {
        if (text == null) {
            return null;
        }
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(0xFF00796B);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }
}
