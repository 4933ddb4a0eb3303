package app.tabs.item;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and label of one tab and switches them between normal and selected looks.
 * bindViews must run before any other setter that touches the views.
 */
public class TabItemView {

    // Icon and title views
    private TextView label;
    private ImageView icon;

    // Resources and colors
    private int normalIconRes;
    private int selectedIconRes;
    private int normalTextColor;
    private int selectedTextColor;

    /**
     * Displays the normal state icon and title color.
     */
    public void showNormalState() {
        icon.setImageResource(normalIconRes);
        label.setTextColor(normalTextColor);
    }

    /**
     * Displays the selected state icon and title color.
     */
    public void showSelectedState() {
        icon.setImageResource(selectedIconRes);
        label.setTextColor(selectedTextColor);
    }

    /**
     * Sets icon resources for normal and selected states.
     *
     * @param normalRes Icon resource for the normal state.
     * @param selectedRes Icon resource for the selected state.
     */
    public void setIconResources(int normalRes, int selectedRes) {
        normalIconRes = normalRes;
        selectedIconRes = selectedRes;
    }

    /**
     * Sets a single icon resource.
     *
     * @param iconRes Resource ID of the icon.
     */
    public void setIconResource(int iconRes) {
        // Sets the image right away; showNormalState or showSelectedState later puts back the
        // stored resource.
        icon.setImageResource(iconRes);
    }

    /**
     * Sets the title for the normal state.
     *
     * @param title Normal state title.
     */
    public void setNormalTitle(String title) {
        label.setText(title);
        // Setting a title also applies that state's icon and color, so colors and icons should be
        // set first.
        showNormalState();
    }

    /**
     * Sets the title for the selected state.
     *
     * @param title Selected state title.
     */
    public void setSelectedTitle(String title) {
        label.setText(title);
        showSelectedState();
    }

    /**
     * Sets colors for the normal and selected text states.
     *
     * @param normalColor Color for normal state text.
     * @param selectedColor Color for selected state text.
     */
    public void setTextColors(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
    }

    /**
     * Binds the views for icon and title.
     *
     * @param icon ImageView for the tab icon.
     * @param label TextView for the tab title.
     */
    public void bindViews(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }
}
