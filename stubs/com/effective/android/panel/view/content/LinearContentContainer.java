// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served by Maven Central): the content
// area holding the input (app:edit_view attribute).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {
    private int editViewId = NO_ID;

    public LinearContentContainer(Context context) {
        this(context, null);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            editViewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "edit_view", NO_ID);
        }
    }

    /** The input view: the app:edit_view view, else the first EditText inside. */
    public EditText getInputView() {
        View view = editViewId != NO_ID ? findViewById(editViewId) : null;
        if (view instanceof EditText) {
            return (EditText) view;
        }
        return findEditText(this);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
