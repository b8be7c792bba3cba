/*
 * Base activity that creates its view delegate from its generic type argument. It then gives the
 * delegate the activity, inflates the delegate's layout and only then calls initView, so
 * subclasses can look up views there.
 */
package com.dy.base.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends BaseDelegate> extends AppCompatActivity {
    private T viewDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reads the first type argument of the direct superclass. Subclasses must therefore
            // extend BaseActivity<SomeDelegate> directly, and the delegate needs a public
            // no-argument constructor.
            viewDelegate = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        viewDelegate.activity = this;
        setContentView(viewDelegate.getLayoutId());
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    public T getViewDelegate() {
        return viewDelegate;
    }
}
