package app.home.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import i.c.a.d_2
import i.c.a.q.q.c.y

class PlaceholderBannerAdapter(
     private val placeholderResId: Int
) :
    BannerImageAdapter<String>(emptyList()) {

    /**
     * The view's own placeholderResId is passed on every bind, so one adapter instance shows the
     * same fallback for all pages.
     */
    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        d_2.E(holder.itemView)
            .q(data)
            .E0(placeholderResId)
            .a(i.c.a.u.h_2.a1(y(30)))
            .q1(holder.imageView)
    }
}
