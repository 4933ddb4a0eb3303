/*
 * Banner pages that each show a poster, the invite code, an optional custom code and a QR code
 * built from the page's download URL. onBindView fills a page and records its view by position, so
 * a caller can fetch the current page's view through getItemView. QR bitmaps are cached by URL, so
 * pages that share a URL reuse one bitmap.
 */
package ui.invite;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.torlatec.jus.R;
import com.torlatec.jus.tabmine.invitfriends.model.ShareBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ViewUtils;
import app.util.BitmapUtils;
import app.util.ImageLoader;
import app.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Description: Banner适配器
 * -------------------------------
 */
public class ShareBannerAdapter extends BannerAdapter<ShareBean, ShareBannerAdapter.ShareBannerHolder> {

    /**
     * Last view bound at each position. getItemView returns null for a position that has not been
     * bound yet.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * QR bitmaps keyed by download URL. A failed generation stores null, and since get then
     * returns null again, generation is retried on the next bind.
     */
    private final Map<String, Bitmap> bitmapCache = new ArrayMap<>();

    public ShareBannerAdapter(List<ShareBean> dataList) {
        super(dataList);
    }

    public View getItemView(int current) {
        return itemViews.get(current);
    }

    @Override
    public void onBindView(ShareBannerHolder holder, ShareBean data, int position, int size) {
        itemViews.put(position, holder.itemView);
        String pic = data.pic;
        ImageLoader.load(pic, R.mipmap.icon_firend_banner, holder.posterImage);
        holder.inviteCodeText.setText(data.inviteCode);
        String inviteCode = data.customCode;
        holder.customCodeText.setText(inviteCode);
        // The custom code row is shown only when customCode is neither null nor empty.
        ViewUtils.setVisible(holder.customCodeLayout, !TextUtils.isEmpty(inviteCode));

        Bitmap bitmap = bitmapCache.get(data.downLoadUrl);
        if (bitmap == null) {
            // Generates a 350 by 350 pixel QR code for the URL, then caches it.
            bitmap = BitmapUtils.createQRCode(data.downLoadUrl, 350, 350);
            bitmapCache.put(data.downLoadUrl, bitmap);
        }
        holder.qrCodeImage.setImageBitmap(bitmap);
        // The image is set before this check, so a null bitmap leaves the QR view empty while the
        // toast reports the failure.
        if (bitmap == null) {
            ToastUtils.show("生成注册链接失败");
        }
    }

    @Override
    public ShareBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ShareBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    public static class ShareBannerHolder extends RecyclerView.ViewHolder {
        public RoundedImageView posterImage;
        public TextView inviteCodeText;
        public TextView customCodeText;
        public ImageView qrCodeImage;
        public View customCodeLayout;

        public ShareBannerHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.roundedImage);
            qrCodeImage = itemView.findViewById(R.id.ivCode);
            inviteCodeText = itemView.findViewById(R.id.tvDesc);
            customCodeText = itemView.findViewById(R.id.tvCustomInviteCode);
            customCodeLayout = itemView.findViewById(R.id.llCustomInviteCode);
        }
    }
}
