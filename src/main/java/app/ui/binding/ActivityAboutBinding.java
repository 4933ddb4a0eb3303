/*
 * Holds typed references to the views of the activity_about layout, whose root is a LinearLayout.
 * Callers get an instance through inflate, which inflates the layout and hands its root to bind,
 * or call bind directly on a root that is already inflated. bind looks up eight required views by
 * id in a fixed order. It either builds the object with all of them or throws, naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkVersionLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout recordNumberLayout;

  @NonNull
  public final LinearLayout userXyLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView channelNameText;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkVersionLayout, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout recordNumberLayout, @NonNull LinearLayout userXyLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView versionText,
      @NonNull TextView channelNameText) {
    this.rootView = rootView;
    this.checkVersionLayout = checkVersionLayout;
    this.privacyLayout = privacyLayout;
    this.recordNumberLayout = recordNumberLayout;
    this.userXyLayout = userXyLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.versionText = versionText;
    this.channelNameText = channelNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the layout's root get no parent to become
    // layout params for, and the root is left unattached; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lets it build layout params
    // for that parent. Attaching is done by addView below, so when attachToParent is true the
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // code after the block knows which view was missing. Lookups run in the order written and stop
    // at the first miss: if llCheckVersion is found but llPrivacy is not, id is R.id.llPrivacy at
    // the break and the later six ids are never checked.
    missingId: {
      id = R.id.llCheckVersion;
      LinearLayout checkVersionLayout = rootView.findViewById(id);
      if (checkVersionLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.llRecordNumber;
      LinearLayout recordNumberLayout = rootView.findViewById(id);
      if (recordNumberLayout == null) {
        break missingId;
      }

      id = R.id.llUserXy;
      LinearLayout userXyLayout = rootView.findViewById(id);
      if (userXyLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvAboutVersion;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView channelNameText = rootView.findViewById(id);
      if (channelNameText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, checkVersionLayout, privacyLayout,
          recordNumberLayout, userXyLayout, firstText, secondText, versionText, channelNameText);
    }
    // getResourceName turns the int id into its full resource name for the message; the failure
    // surfaces as a NullPointerException, so a caller catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
