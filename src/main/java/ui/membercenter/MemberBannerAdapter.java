/*
 * Member level banner: each page shows one membership level, and the two halves of its card switch
 * through the left and right buttons. onBindView attaches the switch listeners. It then picks a
 * whole colour scheme by the level string, for the background art, level icon, both progress bars,
 * both share buttons, the update text and a lock badge. Level codes "0" through "60" in steps of
 * ten each map to one numbered set of images. Levels not listed leave the views as set by the
 * previous bind.
 */
package ui.membercenter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.torlatec.jus.tabmine.membercenter.model.MemberListBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Banner适配器
 * -------------------------------
 */
public class MemberBannerAdapter extends BannerAdapter<MemberListBean, MemberBannerAdapter.MemberBannerHolder> {
    /**
     * List exposed to callers through getTabViews. Nothing in this adapter adds to it.
     */
    private List<View> tabViews = new ArrayList<>();

    /**
     * Returns the list object held by the adapter, so callers that change it change the adapter's
     * own list.
     */
    public List<View> getTabViews() {
        return tabViews;
    }

    public MemberBannerAdapter(List<MemberListBean> dataList) {
        super(dataList);
    }

    /**
     * Called for every page bind, including binds on recycled holders. Every view property a case
     * touches is set again here, but only for the recognised level codes.
     */
    @Override
    public void onBindView(MemberBannerHolder holder, MemberListBean data, int position, int size) {
        // Left tab: swaps the header art to the left variant, shows the left panel and hides the
        // right one. New listeners replace old ones on each bind. The listeners capture this
        // holder, so they act on the views of the page being bound. Bind does not reset which
        // panel is visible, so a recycled holder shows whichever half was last chosen until a tab
        // is tapped.
        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.changeBg.setImageResource(R.mipmap.icon_member_left);
                holder.leftBg.setVisibility(View.VISIBLE);
                holder.rightBg.setVisibility(View.GONE);
            }
        });
        // Right tab: the mirror of the left one, with right art, right panel visible and left
        // panel gone.
        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.changeBg.setImageResource(R.mipmap.icon_member_right);
                holder.leftBg.setVisibility(View.GONE);
                holder.rightBg.setVisibility(View.VISIBLE);
            }
        });
        // A switch on a String compares with equals, so "0" and "00" are different cases. A null
        // level throws NullPointerException before any case is tried. An unmatched code, such as
        // "70", runs no case and keeps the colours and images from the view's previous bind.
        switch (data.getLevel()) {
            // Level "0" uses image set 1 and a grey scheme: a light grey track and button fill,
            // with a darker grey for progress tint, text and button text.
            case "0":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_1);
                holder.topPic.setImageResource(R.mipmap.icon_member_1);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_1);
                // The bar's background colour is the track behind the progress, and the tint list
                // colours the filled part. Each case sets both, so a recycled bar loses the
                // previous level's colours.
                holder.leftProgress.setBackgroundColor(Color.parseColor("#F0F0F0"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#666666")));
                holder.updateText.setTextColor(Color.parseColor("#666666"));
                // ShapeTextView colours are set through builders. Each chain ends in
                // intoBackground or intoTextColor, which applies the configured value to the view.
                // Without that call the new colour is not shown.
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0F0F0")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#666666")).intoTextColor();

                // The right panel copies the left panel's progress and button colours, so both
                // halves of the card match whichever is visible.
                holder.rightProgress.setBackgroundColor(Color.parseColor("#F0F0F0"));
                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#666666")));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0F0F0")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#666666")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#666666")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();

                }
                break;
            // Level "10" uses image set 2. The accent is "#6159B2" for the update text, progress
            // tint and button text. "#F0EEF6" serves as the track and button fill.
            case "10":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_2);
                holder.topPic.setImageResource(R.mipmap.icon_member_2);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_2);
                // Setting the text colour before or after the progress bar makes no difference,
                // since each call changes a separate view.
                holder.updateText.setTextColor(Color.parseColor("#6159B2"));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#F0EEF6"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#6159B2")));
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0EEF6")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#6159B2")).intoTextColor();

                holder.rightProgress.setBackgroundColor(Color.parseColor("#F0EEF6"));
                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#6159B2")));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0EEF6")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#6159B2")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#6159B2")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                }

                break;
            // Level "20" uses image set 3, with accent "#8B5734" and fill "#FBF5DD".
            case "20":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_3);
                holder.topPic.setImageResource(R.mipmap.icon_member_3);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_3);
                holder.updateText.setTextColor(Color.parseColor("#8B5734"));
                // Tint is set before background here, unlike the cases above. The two are separate
                // properties, so the order does not change the result.
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8B5734")));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#FBF5DD"));
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FBF5DD")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#8B5734")).intoTextColor();

                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8B5734")));
                holder.rightProgress.setBackgroundColor(Color.parseColor("#FBF5DD"));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FBF5DD")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#8B5734")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#8B5734")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    // The fill and text calls are in the opposite order from the other locked
                    // branches. Each builder applies its own property, so the badge looks the
                    // same.
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();

                }

                break;
            // Level "30" uses image set 4, with accent "#3E7097" and fill "#BBE1FF".
            case "30":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_4);
                holder.topPic.setImageResource(R.mipmap.icon_member_4);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_4);
                holder.updateText.setTextColor(Color.parseColor("#3E7097"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#3E7097")));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#BBE1FF"));
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#BBE1FF")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#3E7097")).intoTextColor();

                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#3E7097")));
                holder.rightProgress.setBackgroundColor(Color.parseColor("#BBE1FF"));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#BBE1FF")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#3E7097")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#3E7097")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                }

                break;
            // Level "40" uses image set 5, with accent "#4B63A4" and fill "#D7E3EF".
            case "40":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_5);
                holder.topPic.setImageResource(R.mipmap.icon_member_5);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_5);
                holder.updateText.setTextColor(Color.parseColor("#4B63A4"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#4B63A4")));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#D7E3EF"));
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D7E3EF")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#4B63A4")).intoTextColor();

                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#4B63A4")));
                holder.rightProgress.setBackgroundColor(Color.parseColor("#D7E3EF"));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D7E3EF")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#4B63A4")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#4B63A4")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                }

                break;
            // Level "50" uses image set 6, with accent "#8348A0" and fill "#F1ECFF".
            case "50":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_6);
                holder.topPic.setImageResource(R.mipmap.icon_member_6);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_6);
                holder.updateText.setTextColor(Color.parseColor("#8348A0"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8348A0")));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#F1ECFF"));
                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F1ECFF")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#8348A0")).intoTextColor();

                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8348A0")));
                holder.rightProgress.setBackgroundColor(Color.parseColor("#F1ECFF"));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F1ECFF")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#8348A0")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#8348A0")).intoTextColor();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                }
                break;
            // Level "60" uses image set 7, with accent "#8F543A" and fill "#F9E4BC". It is the
            // highest code handled. No default branch follows, so other codes change nothing.
            case "60":
                holder.bgImage.setImageResource(R.mipmap.icon_member_bg_7);
                holder.topPic.setImageResource(R.mipmap.icon_member_7);
                holder.levelIcon.setImageResource(R.mipmap.icon_level_7);
                holder.updateText.setTextColor(Color.parseColor("#8F543A"));
                holder.leftProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8F543A")));
                holder.leftProgress.setBackgroundColor(Color.parseColor("#F9E4BC"));

                holder.shareButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9E4BC")).intoBackground();
                holder.shareButton.getTextColorBuilder().setTextColor(Color.parseColor("#8F543A")).intoTextColor();

                holder.rightProgress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#8F543A")));
                holder.rightProgress.setBackgroundColor(Color.parseColor("#F9E4BC"));
                holder.shareOtherButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F9E4BC")).intoBackground();
                holder.shareOtherButton.getTextColorBuilder().setTextColor(Color.parseColor("#8F543A")).intoTextColor();
                //true 为已解锁
                if (data.getUnlockLevel()){
                    holder.lockButton.setText("已解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#8F543A")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#80FFFFFF")).intoBackground();
                }else{
                    holder.lockButton.setText("未解锁");
                    holder.lockButton.getTextColorBuilder().setTextColor(Color.parseColor("#FFFFFF")).intoTextColor();
                    holder.lockButton.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1A000000")).intoBackground();
                }
                break;
        }
    }

    /**
     * Inflates one member card per page. The banner library calls this only when it needs a new
     * holder, so view lookups happen once per holder and not on every bind.
     */
    @Override
    public MemberBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MemberBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_member_center, parent, false));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     * The fields are public so onBindView can reach them directly.
     */
    public class MemberBannerHolder extends RecyclerView.ViewHolder {
        public LinearLayout leftButton;
        public ShapeTextView shareButton;
        public ConstraintLayout leftBg;
        public ImageView changeBg;
        public ProgressBar leftProgress;
        public TextView updateText;

        public LinearLayout rightButton;
        public ShapeTextView shareOtherButton;
        public ConstraintLayout rightBg;
        public ProgressBar rightProgress;

        public ImageView bgImage;
        public ImageView topPic;
        public ImageView levelIcon;
        public ShapeTextView lockButton;

        /**
         * Looks up all card views once. A layout missing one of these ids leaves that field null,
         * and onBindView would then throw on first use.
         */
        public MemberBannerHolder(@NonNull View itemView) {
            super(itemView);
            leftButton = itemView.findViewById(R.id.llMemberLeft);
            rightButton = itemView.findViewById(R.id.llMemberRight);
            changeBg = itemView.findViewById(R.id.ivMemberChangeBg);
            topPic = itemView.findViewById(R.id.ivMemberTopPic);
            levelIcon = itemView.findViewById(R.id.ivMemberLevel);
            bgImage = itemView.findViewById(R.id.ivMemberBg);
            lockButton = itemView.findViewById(R.id.stvLock);
            shareButton = itemView.findViewById(R.id.stvShare);
            shareOtherButton = itemView.findViewById(R.id.stvShareOther);
            leftBg = itemView.findViewById(R.id.clBg);
            rightBg = itemView.findViewById(R.id.clBgOther);
            leftProgress = itemView.findViewById(R.id.progressBar);
            rightProgress = itemView.findViewById(R.id.progressBarOther);
            updateText = itemView.findViewById(R.id.tvMemberUpdate);
        }
    }
}
