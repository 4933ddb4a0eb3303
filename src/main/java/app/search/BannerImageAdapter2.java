package app.search;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlatec.jus.ApplicationContext;
import com.torlatec.jus.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner that shows each image at full screen width, with height kept to the image's ratio.
 */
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
		i.c.a.d_2.D(ApplicationContext.getContext()).u()
				.q(data).n1(new i.c.a.u.l.n_2<Bitmap>() {
					@Override
					public void b(@NonNull Bitmap resource, @Nullable i.c.a.u.m.f_2<? super Bitmap> transition) {
					    int width = resource.getWidth();
					      int height = resource.getHeight();
						  // Height scales with width, e.g. a 1080-wide screen and an 800x400 image
						  // give 540. The product is taken before dividing to keep precision.
						  int newHeight = i.o.a.f.l_2.c(ApplicationContext.getContext())*height/width;
						  ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
						  // Changes the LayoutParams in place without requestLayout; the new size
						  // applies on the next layout pass.
						  params.height = newHeight;
						  params.width = i.o.a.f.l_2.c(ApplicationContext.getContext());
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
