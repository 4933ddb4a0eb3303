/*
 * Binds a custom time picker layout holding six WheelView fields named year, month, day, hour, min
 * and second, plus a LinearLayout under the timepicker id. bind looks the ids up in alphabetical
 * order rather than in the order of those names, and builds the binding only when all seven exist.
 * Both inflate overloads route through bind, so a layout missing any wheel fails with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.torlatec.jus.R;

public final class PickerviewCustomTimeOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * Unlike the other six fields this is a LinearLayout, so the view under timepicker in the
     * layout must be one.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    private PickerviewCustomTimeOrderBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
                                             @NonNull WheelView hour, @NonNull WheelView min,
                                             @NonNull WheelView month, @NonNull WheelView second,
                                             @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewCustomTimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomTimeOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToParent true needs a non-null parent, which is added to only after inflation
        // returns the root.
        View root = inflater.inflate(R.layout.pickerview_custom_time_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomTimeOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // If only the year wheel is missing, all six earlier lookups succeed and the break leaves
        // id at R.id.year.
        missingId: {
            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = rootView.findViewById(id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the arguments follow the constructor's parameter
            // order, which matches the lookup order.
            return new PickerviewCustomTimeOrderBinding((LinearLayout) rootView, day, hour, min,
                    month, second, timepicker, year);
        }
        // Reached only via break; it names the first missing id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
