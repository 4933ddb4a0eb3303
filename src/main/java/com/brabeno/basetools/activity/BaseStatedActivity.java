/*
 * Stores a subclass's state in its own Bundle, nested in the instance state under "Saved_State".
 * On saving, a new Bundle is filled by onSaveState. On re-creation, onCreate takes that Bundle out
 * and passes it to onRestoreState.
 */
package com.brabeno.basetools.activity;

import android.os.Bundle;

/**
 * 可以恢复，保存其数据的Activity基类
 */
public class BaseStatedActivity extends BaseActivity {

    private static final String SAVED_STATE_KEY = "Saved_State";
    private Bundle savedState;

    /**
     * 保存状态
     */
    private void saveState(Bundle outState) {
        // A new Bundle on each save means keys from an earlier save are not carried over.
        savedState = new Bundle();
        onSaveState(savedState);
        outState.putBundle(SAVED_STATE_KEY, savedState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The BaseActivity setup runs first, so activity and the receiver are ready before
        // onRestoreState runs.
        super.onCreate(savedInstanceState);

        // On a first launch the Bundle is null, so onRestoreState is not called.
        if (savedInstanceState != null) {
            if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_KEY)) {
                Bundle bundle = savedInstanceState.getBundle(SAVED_STATE_KEY);
                savedState = bundle;
                if (savedState != null) {
                    onRestoreState(savedState);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * 恢复状态, 子类可实现
     *
     * @param state 状态
     */
    public void onRestoreState(Bundle state) {

    }

    /**
     * 保存状态, 子类可实现
     *
     * @param state 状态
     */
    public void onSaveState(Bundle state) {

    }
}
