/*
 * Gives typed access to the views of the activity_authorize_zfb layout. The inflate overloads
 * build the view tree and pass it to bind, or a caller passes an existing tree straight to bind.
 * bind finds the pay-type image and the auth button by id and only then creates the holder, so
 * both public fields are non-null in any instance. getRoot returns the tree's top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * The type Activity authorize zfb binding.
 * 支付宝授权页面ViewBinding
 */
public final class ActivityAuthorizeZfbBinding implements ViewBinding {

    /**
     * Top of the bound tree; bind casts the given view to LinearLayout, so the layout's outermost
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Pay type image.
     */
    @NonNull
    public final ImageView payTypeImage;

    /**
     * The Auth button.
     */
    @NonNull
    public final ShapeTextView authButton;

    private ActivityAuthorizeZfbBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView payTypeImage, @NonNull ShapeTextView authButton) {
        this.rootView = rootView;
        this.payTypeImage = payTypeImage;
        this.authButton = authButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthorizeZfbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthorizeZfbBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets a non-null parent supply layout params
        // without attaching; addView below attaches instead, and with attachToParent true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_authorize_zfb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthorizeZfbBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the view not found, so the exception
        // names the first missing one, ivPayType before stvAuth.
        missingId:
        {
            id = R.id.ivPayType;
            ImageView payTypeImage = rootView.findViewById(id);
            if (payTypeImage == null) {
                break missingId;
            }

            id = R.id.stvAuth;
            ShapeTextView authButton = rootView.findViewById(id);
            if (authButton == null) {
                break missingId;
            }

            return new ActivityAuthorizeZfbBinding((LinearLayout) rootView, payTypeImage,
                    authButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
