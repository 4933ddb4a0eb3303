/*
 * Gives typed access to the views of the activity_member_center layout, whose root is a
 * NestedScrollView. The children are a Banner, a CircleImageView, a RelativeLayout, two
 * ShapeConstraintLayouts, several ImageViews and many TextViews. Both inflate overloads inflate
 * that layout and hand the result to bind. bind looks up every child by id in one fixed order, and
 * each lookup runs only after the one before it has succeeded. It either returns a binding holding
 * all the views or throws a NullPointerException naming the first id it could not find. Instances
 * are immutable holders whose fields are set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.torlatec.jus.R;
import com.brabeno.basetools.view.imageview.CircleImageView;
import com.youth.banner.Banner;

public final class MemberCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to NestedScrollView, so a layout with a
     * different top element fails with ClassCastException rather than the missing-view message.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The first three fields are found by the ids ab_back, ab_right and ab_title, and bind checks
     * them first, in that order.
     */
    @NonNull
    public final ImageView abBack;

    @NonNull
    public final TextView abRight;

    @NonNull
    public final TextView abTitle;

    /**
     * Found by id banner; it is the fourth lookup in bind.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivMember;

    /**
     * Declared as CircleImageView, so the view with id ivMemberHead must be that class or a
     * subclass; findViewById's generic result is cast at the assignment in bind, and a mismatch
     * throws ClassCastException there.
     */
    @NonNull
    public final CircleImageView ivMemberHead;

    /**
     * Found by id layout and typed as RelativeLayout, with the same cast rule as every other
     * field.
     */
    @NonNull
    public final RelativeLayout layout;

    /**
     * scl1 and scl2 come from the ids scl1 and scl2; both must be ShapeConstraintLayout instances
     * for bind's assignments to succeed.
     */
    @NonNull
    public final ShapeConstraintLayout scl1;

    @NonNull
    public final ShapeConstraintLayout scl2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvChatMsg;

    @NonNull
    public final TextView tvJyfs;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvMember2;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvPtbz;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvZgfy;

    /**
     * Found by id tvZyfs, the last lookup in bind, so it is only reached when every other view has
     * already been found.
     */
    @NonNull
    public final TextView tvZyfs;

    /**
     * Each argument is stored unchanged. Many parameters share the type TextView or ImageView, so
     * the argument order in bind's call must match this list exactly. Swapping two neighbours
     * still compiles, but it quietly binds a field to the wrong view.
     */
    private MemberCenterBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView abBack,
            @NonNull TextView abRight,
            @NonNull TextView abTitle,
            @NonNull Banner banner,
            @NonNull ImageView iv1,
            @NonNull ImageView iv2,
            @NonNull ImageView iv3,
            @NonNull ImageView iv4,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivMember,
            @NonNull CircleImageView ivMemberHead,
            @NonNull RelativeLayout layout,
            @NonNull ShapeConstraintLayout scl1,
            @NonNull ShapeConstraintLayout scl2,
            @NonNull TextView tv3,
            @NonNull TextView tvChatMsg,
            @NonNull TextView tvJyfs,
            @NonNull TextView tvMember,
            @NonNull TextView tvMember2,
            @NonNull TextView tvMemberName,
            @NonNull TextView tvOne,
            @NonNull TextView tvPtbz,
            @NonNull TextView tvTwo,
            @NonNull TextView tvZgfy,
            @NonNull TextView tvZyfs) {
        this.rootView = rootView;
        this.abBack = abBack;
        this.abRight = abRight;
        this.abTitle = abTitle;
        this.banner = banner;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivBg = ivBg;
        this.ivMember = ivMember;
        this.ivMemberHead = ivMemberHead;
        this.layout = layout;
        this.scl1 = scl1;
        this.scl2 = scl2;
        this.tv3 = tv3;
        this.tvChatMsg = tvChatMsg;
        this.tvJyfs = tvJyfs;
        this.tvMember = tvMember;
        this.tvMember2 = tvMember2;
        this.tvMemberName = tvMemberName;
        this.tvOne = tvOne;
        this.tvPtbz = tvPtbz;
        this.tvTwo = tvTwo;
        this.tvZgfy = tvZgfy;
        this.tvZyfs = tvZyfs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params for the root;
        // attaching happens through addView below, so passing isAttachToParent true with a null
        // parent throws at that call.
        View root = inflater.inflate(R.layout.activity_member_center, parent, false);
        if (isAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberCenterBinding bind(@NonNull View root) {
        // i tracks the id of the lookup in progress and is overwritten just before each
        // findViewById. When a lookup returns null, control falls through every enclosing if to
        // the throw, and i still names the view that failed.
        int i = R.id.ab_back;
        ImageView abBack = root.findViewById(R.id.ab_back);
        // Each null check guards the rest of the chain, so a later lookup only runs after all
        // earlier views have been found.
        if (abBack != null) {
            i = R.id.ab_right;
            TextView abRight = root.findViewById(R.id.ab_right);
            if (abRight != null) {
                i = R.id.ab_title;
                TextView abTitle = root.findViewById(R.id.ab_title);
                if (abTitle != null) {
                    i = R.id.banner;
                    Banner banner = root.findViewById(R.id.banner);
                    if (banner != null) {
                        i = R.id.iv1;
                        ImageView iv1 = root.findViewById(R.id.iv1);
                        if (iv1 != null) {
                            i = R.id.iv2;
                            ImageView iv2 = root.findViewById(R.id.iv2);
                            if (iv2 != null) {
                                i = R.id.iv3;
                                ImageView iv3 = root.findViewById(R.id.iv3);
                                if (iv3 != null) {
                                    i = R.id.iv4;
                                    ImageView iv4 = root.findViewById(R.id.iv4);
                                    if (iv4 != null) {
                                        i = R.id.ivBg;
                                        ImageView ivBg = root.findViewById(R.id.ivBg);
                                        if (ivBg != null) {
                                            i = R.id.ivMember;
                                            ImageView ivMember = root.findViewById(R.id.ivMember);
                                            if (ivMember != null) {
                                                i = R.id.ivMemberHead;
                                                // The generic findViewById result is assigned to
                                                // CircleImageView, so the type is checked here, not
                                                // at construction.
                                                CircleImageView ivMemberHead = root.findViewById(R.id.ivMemberHead);
                                                if (ivMemberHead != null) {
                                                    i = R.id.layout;
                                                    // A plain View with id layout that is not a
                                                    // RelativeLayout fails at this assignment with
                                                    // ClassCastException, before the null check runs.
                                                    RelativeLayout layout = root.findViewById(R.id.layout);
                                                    if (layout != null) {
                                                        i = R.id.scl1;
                                                        ShapeConstraintLayout scl1 = root.findViewById(R.id.scl1);
                                                        if (scl1 != null) {
                                                            i = R.id.scl2;
                                                            ShapeConstraintLayout scl2 = root.findViewById(R.id.scl2);
                                                            if (scl2 != null) {
                                                                i = R.id.tv3;
                                                                TextView tv3 = root.findViewById(R.id.tv3);
                                                                if (tv3 != null) {
                                                                    i = R.id.tvChatMsg;
                                                                    TextView tvChatMsg = root.findViewById(R.id.tvChatMsg);
                                                                    if (tvChatMsg != null) {
                                                                        i = R.id.tvJyfs;
                                                                        TextView tvJyfs = root.findViewById(R.id.tvJyfs);
                                                                        if (tvJyfs != null) {
                                                                            i = R.id.tvMember;
                                                                            TextView tvMember = root.findViewById(R.id.tvMember);
                                                                            if (tvMember != null) {
                                                                                i = R.id.tvMember2;
                                                                                TextView tvMember2 = root.findViewById(R.id.tvMember2);
                                                                                if (tvMember2 != null) {
                                                                                    i = R.id.tvMemberName;
                                                                                    TextView tvMemberName = root.findViewById(R.id.tvMemberName);
                                                                                    if (tvMemberName != null) {
                                                                                        i = R.id.tvOne;
                                                                                        TextView tvOne = root.findViewById(R.id.tvOne);
                                                                                        if (tvOne != null) {
                                                                                            i = R.id.tvPtbz;
                                                                                            // Example: if every view up to tvOne is found but
                                                                                            // tvPtbz is missing, i is R.id.tvPtbz and the
                                                                                            // exception names tvPtbz. The lookups for tvTwo,
                                                                                            // tvZgfy and tvZyfs never run, so a second missing
                                                                                            // view further on goes unreported until this one
                                                                                            // exists.
                                                                                            TextView tvPtbz = root.findViewById(R.id.tvPtbz);
                                                                                            if (tvPtbz != null) {
                                                                                                i = R.id.tvTwo;
                                                                                                TextView tvTwo = root.findViewById(R.id.tvTwo);
                                                                                                if (tvTwo != null) {
                                                                                                    i = R.id.tvZgfy;
                                                                                                    TextView tvZgfy = root.findViewById(R.id.tvZgfy);
                                                                                                    if (tvZgfy != null) {
                                                                                                        i = R.id.tvZyfs;
                                                                                                        TextView tvZyfs = root.findViewById(R.id.tvZyfs);
                                                                                                        if (tvZyfs != null) {
                                                                                                            // Only reached when all twenty-five lookups have
                                                                                                            // returned non-null. The root cast happens here,
                                                                                                            // after the children have been found.
                                                                                                            return new MemberCenterBinding((NestedScrollView) root,
                                                                                                                    abBack,
                                                                                                                    abRight,
                                                                                                                    abTitle,
                                                                                                                    banner,
                                                                                                                    iv1,
                                                                                                                    iv2,
                                                                                                                    iv3,
                                                                                                                    iv4,
                                                                                                                    ivBg,
                                                                                                                    ivMember,
                                                                                                                    ivMemberHead,
                                                                                                                    layout,
                                                                                                                    scl1,
                                                                                                                    scl2,
                                                                                                                    tv3,
                                                                                                                    tvChatMsg,
                                                                                                                    tvJyfs,
                                                                                                                    tvMember,
                                                                                                                    tvMember2,
                                                                                                                    tvMemberName,
                                                                                                                    tvOne,
                                                                                                                    tvPtbz,
                                                                                                                    tvTwo,
                                                                                                                    tvZgfy,
                                                                                                                    tvZyfs);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message;
        // NullPointerException is thrown even though the cause is a missing layout child.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
