/*
 * Base fragment that caches its context and host activity when attached, and offers helpers for
 * opening an activity, showing a short toast and reading trimmed input. The helpers all go through
 * mContext, which stays null until onAttach runs.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回键先交给当前页面，页面处理了返回 true
     */
    public boolean onBackPressed() {
        return false;
    }

    public String getInputText(EditText editText) {
        // Trimmed, so an all-blank field reads as an empty string.
        return editText.getText().toString().trim();
    }
}
