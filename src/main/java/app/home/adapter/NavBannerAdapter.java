/*
 * Shows a banner whose every page holds a list of navigation entries rather than a single item.
 * Each page inflates a layout with an inner RecyclerView, and binding fills it with a new
 * HomeFunctionAdapter over that page's list. Taps inside the inner list are forwarded to one
 * NavItemClickListener as the tapped entry, so the host never sees page or inner positions.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torlatec.jus.R;
import com.torlatec.jus.tabmain.home.model.HomeDataBean;
import com.youth.banner.adapter.BannerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class NavBannerAdapter extends BannerAdapter<List<HomeDataBean.ConfigDTO.NavDTO>, NavBannerAdapter.NavViewHolder> {


    private NavItemClickListener itemClickListener;

    public interface NavItemClickListener {
        void onItemClick(HomeDataBean.ConfigDTO.NavDTO item);
    }

    public void setItemClickListener(NavItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public NavBannerAdapter(List<List<HomeDataBean.ConfigDTO.NavDTO>> datas) {

        super(datas);

    }

    @Override
    public void onBindView(NavViewHolder holder,List<HomeDataBean.ConfigDTO.NavDTO> dataList, int position, int size) {
       // Every bind builds a fresh inner adapter for this page's list and attaches it to the
       // holder's RecyclerView, replacing whatever adapter an earlier bind left there, so no inner
       // state carries over between pages.
       BaseQuickAdapter<HomeDataBean.ConfigDTO.NavDTO, BaseViewHolder> homeFunctionAdapter = new HomeFunctionAdapter();
       holder.recyclerView.setAdapter(homeFunctionAdapter);
       homeFunctionAdapter.setList(dataList);
         homeFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                 // The position here is the index inside this page's dataList, which the listener
                 // captures, so it maps straight to the tapped entry. The outer listener is read
                 // at tap time, so one set after binding still receives taps, and with none set
                 // taps are dropped.
                 if (itemClickListener != null) {
                     itemClickListener.onItemClick(dataList.get(position));
                 }
             }
           });
    }

    @NonNull
    @Override
    public NavViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homme_function_new, parent, false));
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each adapter position its own view type, so RecyclerView
        // only reuses a holder for the same position.
        return position;
    }




    public class NavViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public NavViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rvNewItemFun);
        }
    }




}
