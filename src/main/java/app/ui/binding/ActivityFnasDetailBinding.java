/*
 * Gives typed access to the views of the activity_fnas_detail layout: a rounded avatar image, a
 * shaped tag, three linear layouts, sixteen text views and a plain divider view. Callers can use
 * inflate, which builds the layout from resources and passes the new tree to bind. They can also
 * call bind directly on a tree they already hold. bind looks up each child by ID in a fixed order
 * and throws at the first one it cannot find, naming that ID, so any binding it returns has every
 * field set. The root must be a LinearLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class ActivityFnasDetailBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; this is the view bind received, not one found by
     * ID.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under R.id.ivFansHead. Field names here differ from the layout IDs, so find a
     * field's view in the layout by the ID used in bind.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ShapeTextView fansTag;

    /**
     * Looked up under R.id.ll; row1 and row2 come from R.id.ll1 and R.id.ll2.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final TextView detailFans;

    @NonNull
    public final TextView register;

    @NonNull
    public final TextView account;

    @NonNull
    public final TextView detailNum;

    @NonNull
    public final TextView month;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView fansNum;

    @NonNull
    public final TextView realNum;

    @NonNull
    public final TextView zy;

    @NonNull
    public final TextView mouthYg;

    @NonNull
    public final TextView myFans;

    @NonNull
    public final TextView nextMonthYg;

    @NonNull
    public final TextView todayFans;

    @NonNull
    public final TextView todayYg;

    @NonNull
    public final TextView useFans;

    @NonNull
    public final TextView withdrawal;

    /**
     * Looked up under R.id.view and typed only as View, so any view class with that ID satisfies
     * the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Stores each argument as given, with no checks of its own; the non-null guarantee comes from
     * bind's lookups.
     */
    private ActivityFnasDetailBinding(@NonNull LinearLayout root,
            @NonNull RoundedImageView avatar, @NonNull ShapeTextView fansTag,
            @NonNull LinearLayout container, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
            @NonNull TextView detailFans, @NonNull TextView register, @NonNull TextView account,
            @NonNull TextView detailNum, @NonNull TextView month, @NonNull TextView name,
            @NonNull TextView fansNum, @NonNull TextView realNum, @NonNull TextView zy,
            @NonNull TextView mouthYg, @NonNull TextView myFans, @NonNull TextView nextMonthYg,
            @NonNull TextView todayFans, @NonNull TextView todayYg, @NonNull TextView useFans,
            @NonNull TextView withdrawal, @NonNull View divider) {
        this.root = root;
        this.avatar = avatar;
        this.fansTag = fansTag;
        this.container = container;
        this.row1 = row1;
        this.row2 = row2;
        this.detailFans = detailFans;
        this.register = register;
        this.account = account;
        this.detailNum = detailNum;
        this.month = month;
        this.name = name;
        this.fansNum = fansNum;
        this.realNum = realNum;
        this.zy = zy;
        this.mouthYg = mouthYg;
        this.myFans = myFans;
        this.nextMonthYg = nextMonthYg;
        this.todayFans = todayFans;
        this.todayYg = todayYg;
        this.useFans = useFans;
        this.withdrawal = withdrawal;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand. Passing
     * parent still lets the inflater build layout params for the root from it. If attachToParent
     * is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityFnasDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fnas_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFnasDetailBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried. A failed lookup breaks out of the labeled block with id
        // unchanged, so the exception after the block names exactly the view that was missing.
        int id;
        missingId: {
            // Lookups run in the order written, and only the first missing view is reported. For
            // example, if both ivFansTag and ll are absent, the break at ivFansTag fires and the
            // message names ivFansTag.
            id = R.id.ivFansHead;
            // findViewById searches rootView and its descendants. The result is cast to the
            // declared type on assignment, so a view of the wrong class under this ID throws
            // ClassCastException rather than the missing-view error.
            RoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivFansTag;
            ShapeTextView fansTag = rootView.findViewById(id);
            if (fansTag == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout row1 = rootView.findViewById(id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout row2 = rootView.findViewById(id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.tvDetailFans;
            TextView detailFans = rootView.findViewById(id);
            if (detailFans == null) {
                break missingId;
            }

            id = R.id.tvFanRegister;
            TextView register = rootView.findViewById(id);
            if (register == null) {
                break missingId;
            }

            id = R.id.tvFansAccount;
            TextView account = rootView.findViewById(id);
            if (account == null) {
                break missingId;
            }

            id = R.id.tvFansDetailNum;
            TextView detailNum = rootView.findViewById(id);
            if (detailNum == null) {
                break missingId;
            }

            id = R.id.tvFansMonth;
            TextView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.tvFansName;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvFansNum;
            TextView fansNum = rootView.findViewById(id);
            if (fansNum == null) {
                break missingId;
            }

            id = R.id.tvFansRealNum;
            TextView realNum = rootView.findViewById(id);
            if (realNum == null) {
                break missingId;
            }

            id = R.id.tvFansZy;
            TextView zy = rootView.findViewById(id);
            if (zy == null) {
                break missingId;
            }

            id = R.id.tvMouthYg;
            TextView mouthYg = rootView.findViewById(id);
            if (mouthYg == null) {
                break missingId;
            }

            id = R.id.tvMyFans;
            TextView myFans = rootView.findViewById(id);
            if (myFans == null) {
                break missingId;
            }

            id = R.id.tvNextMonthYg;
            TextView nextMonthYg = rootView.findViewById(id);
            if (nextMonthYg == null) {
                break missingId;
            }

            id = R.id.tvTodayFans;
            TextView todayFans = rootView.findViewById(id);
            if (todayFans == null) {
                break missingId;
            }

            id = R.id.tvTodayYg;
            TextView todayYg = rootView.findViewById(id);
            if (todayYg == null) {
                break missingId;
            }

            id = R.id.tvUseFans;
            TextView useFans = rootView.findViewById(id);
            if (useFans == null) {
                break missingId;
            }

            id = R.id.tvWithdrawal;
            TextView withdrawal = rootView.findViewById(id);
            if (withdrawal == null) {
                break missingId;
            }

            id = R.id.view;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException at this point.
            return new ActivityFnasDetailBinding((LinearLayout) rootView, avatar, fansTag, container,
                    row1, row2, detailFans, register, account, detailNum, month, name, fansNum,
                    realNum, zy, mouthYg, myFans, nextMonthYg, todayFans, todayYg, useFans, withdrawal,
                    divider);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable resource name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and is not attached
     * anywhere; the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityFnasDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
