/*
 * Grid for picking images to publish. It shows the chosen local images, each with a delete button,
 * and may add a trailing add tile. getCount decides whether the add tile appears, based on
 * maxCount. getView chooses between an image cell, a hidden cell and the add tile by position.
 * Deleting removes the local file and the entries at the same index from both lists, so the two
 * lists must stay parallel, index for index.
 */
package ui.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.torlatec.jus.R;

import java.io.File;
import java.util.List;

/**
 * Description: 图文
 * -------------------------------
 */
public class PublishImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * imagePaths drives the cells and the file deletes. imageList is shrunk alongside it and sets
     * the counter text, so both need the same length and order.
     */
    private List<String> imagePaths, imageList;//本地图片路径
    private TextView countText;

    /**
     * Cap that decides whether the add tile is still shown. It can be changed through setMaxCount,
     * but the counter text keeps its fixed "/3".
     */
    private int maxCount = 4;


    public PublishImageGridAdapter(List<String> imagePaths, List<String> imageList, Context context, TextView countText) {
        this.imagePaths = imagePaths;
        this.imageList = imageList;
        this.context = context;
        this.countText = countText;
        inflater = LayoutInflater.from(context);
    }

    public List<String> getImageList() {
        return imageList;
    }


    /**
     * Replaces both lists as given, without copying them, and redraws the grid.
     */
    public void updateData(List<String> imagePaths, List<String> imageList) {
        this.imagePaths = imagePaths;
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // One cell per image plus the add tile. Worked example with maxCount 4: two images give 3
        // cells (two images and the add tile). Three images give count 4, which reaches the cap,
        // so 3 cells are returned and the add tile drops out. With no list at all there is one
        // cell, the add tile.
        int count = imagePaths == null ? 1 : imagePaths.size() + 1;
        if (count >= maxCount) {
            return imagePaths.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is stored as the view's plain tag on first inflation and read back on reuse.
        GridViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Cells below the image count show an image from its local path.
        if (imagePaths != null && position < imagePaths.size()) {
            File file = new File(imagePaths.get(position));
            Glide.with(context)
                    .load(imagePaths.get(position))
                    .priority(Priority.HIGH)
                    .into(holder.imageView);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // position and file are captured at bind time. The click deletes the file from disk if
            // it exists, then removes index position from both lists and redraws, so later cells
            // shift down one.
            holder.deleteButton.setOnClickListener(v -> {
                if (file.exists()) {
                    file.delete();
                }
                imagePaths.remove(position);
                imageList.remove(position);
                notifyDataSetChanged();
                // The counter is rebuilt from imageList's new size against the fixed total.
                countText.setText("上传图片（" + imageList.size() + "/3）");

            });
        } else if (position == 3) {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);

        } else {
            // Any other cell past the images becomes the add tile, with no delete button and no
            // animation.
            Glide.with(context)
                    .load(R.mipmap.image_add)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class GridViewHolder {
        public final View rootView;
        public final ImageView imageView;
        public final ShapeRelativeLayout deleteButton;

        /**
         * Keeps the inflated root and the two child views so getView skips the lookups on reuse.
         */
        public GridViewHolder(View view) {
            imageView = view.findViewById(R.id.iv_image);
            deleteButton = view.findViewById(R.id.bt_del);
            rootView = view;
        }

    }
}
