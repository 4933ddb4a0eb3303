/*
 * Banner adapter that shows one image per URL string. Each image is loaded as a bitmap with Glide,
 * and its view is then resized to the full screen width with a height that keeps the image's
 * aspect ratio.
 */
package app.search;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.basetools.BaseAppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlatec.jus.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter2 extends BannerAdapter<String, BannerImageAdapter2.BannerImageViewHolder> {

    public BannerImageAdapter2(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(BannerImageViewHolder holder, String data, int position, int size) {
		// The load goes through the application context rather than the holder's view, so Glide
		// ties the request to the application lifecycle instead of this page.
		Glide.with(BaseAppContext.getContext()).asBitmap()
				.load(data).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					    int width = resource.getWidth();
					      int height = resource.getHeight();
						  // The height is scaled by screenWidth/width, written as
						  // screenWidth*height/width so the integer division comes last; a
						  // 1000x500 image on a 1080-pixel-wide screen gives 1080*500/1000 = 540.
						  int newHeight = common.util.ScreenUtils.getScreenWidth(BaseAppContext.getContext())*height/width;
						  // The existing layout params object is changed in place and the bitmap
						  // is set afterwards, so the view takes the new size along with the
						  // image.
						  ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
						  params.height = newHeight;
						  params.width = common.util.ScreenUtils.getScreenWidth(BaseAppContext.getContext());
						  holder.imageView.setImageBitmap(resource);
					}
				});
    }

    public class BannerImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.ivBannerPic);
        }
    }


}
