/*
 * Wraps an activity's layout id and view lookups. findView and toast work only after BaseActivity
 * has set activity.
 */
package com.dy.base.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

public abstract class BaseDelegate {
    Activity activity;

    public abstract int getLayoutId();

    public View findView(int id) {
        return activity.findViewById(id);
    }

    public void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
