/*
 * Binds the item_settlement_detail layout, a ConstraintLayout with an image and three text views
 * for code, price and time. inflate creates the tree and passes it to bind, which finds the four
 * ids in a fixed order and builds the holder only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id. Field names drop the ItemSettle part of the
 * ids, for example tvItemSettlePrice becomes priceText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

/**
 * The type Item settlement detail binding.
 */
public final class ItemSettlementDetailBinding implements ViewBinding {

    /**
     * Bound root, cast in bind, so the layout's outer element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The Code text.
     */
    @NonNull
    public final TextView codeText;

    /**
     * The Price text.
     */
    @NonNull
    public final TextView priceText;

    /**
     * The Time text.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Private; bind is the only caller and passes only views that were found.
     */
    private ItemSettlementDetailBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView image, @NonNull TextView codeText,
                                        @NonNull TextView priceText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.image = image;
        this.codeText = codeText;
        this.priceText = priceText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettlementDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets this root; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_settlement_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettlementDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id naming that view, checked in the order
        // ivItemSettle, tvItemSettleCode, tvItemSettlePrice, tvItemSettleTime; if code and time
        // are both missing, the code id is reported.
        missingId:
        {
            id = R.id.ivItemSettle;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tvItemSettleCode;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tvItemSettlePrice;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tvItemSettleTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed, so no field is null; the cast needs a
            // ConstraintLayout root.
            return new ItemSettlementDetailBinding((ConstraintLayout) rootView, image, codeText,
                    priceText, timeText);
        }
        // The failing id is turned into its resource name so the message identifies the view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
