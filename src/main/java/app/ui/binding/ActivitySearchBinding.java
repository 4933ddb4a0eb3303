/*
 * Binds the activity_search layout into one object holding thirteen views: backButton,
 * searchInput, searchButton, the history section with its clear button and TagFlowLayout, the hot
 * keyword list, and the rank and single rank sections. inflate builds the tree and delegates to
 * bind. bind resolves each view by id in field order and throws if any lookup fails, so a returned
 * binding never holds a null field. getRoot gives back the LinearLayout that bind searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.search.TagFlowLayout;
import com.torlatec.jus.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView clearHistoryButton;

  /**
   * Typed as the app's TagFlowLayout, so the view with id historyTags must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout historyTags;

  @NonNull
  public final LinearLayout hotKeywordLayout;

  @NonNull
  public final RecyclerView hotKeywordList;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final LinearLayout singleRankLayout;

  @NonNull
  public final TextView singleRankTitle;

  @NonNull
  public final RecyclerView singleRankList;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText searchInput, @NonNull TextView searchButton,
      @NonNull LinearLayout historyLayout, @NonNull ImageView clearHistoryButton,
      @NonNull TagFlowLayout historyTags, @NonNull LinearLayout hotKeywordLayout,
      @NonNull RecyclerView hotKeywordList, @NonNull LinearLayout rankLayout,
      @NonNull RecyclerView rankList, @NonNull LinearLayout singleRankLayout,
      @NonNull TextView singleRankTitle, @NonNull RecyclerView singleRankList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.historyLayout = historyLayout;
    this.clearHistoryButton = clearHistoryButton;
    this.historyTags = historyTags;
    this.hotKeywordLayout = hotKeywordLayout;
    this.hotKeywordList = hotKeywordList;
    this.rankLayout = rankLayout;
    this.rankList = rankList;
    this.singleRankLayout = singleRankLayout;
    this.singleRankTitle = singleRankTitle;
    this.singleRankList = singleRankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent during inflation, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the inflated layout root. With true it would return parent, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // repeating the message code. Reaching the return means all thirteen views were found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.clearHistoryButton;
      ImageView clearHistoryButton = rootView.findViewById(id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.historyTags;
      // findViewById searches the whole subtree under rootView, so historyTags may sit nested
      // inside historyLayout rather than directly under the root.
      TagFlowLayout historyTags = rootView.findViewById(id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.hotKeywordLayout;
      LinearLayout hotKeywordLayout = rootView.findViewById(id);
      if (hotKeywordLayout == null) {
        break missingId;
      }

      id = R.id.hotKeywordList;
      RecyclerView hotKeywordList = rootView.findViewById(id);
      if (hotKeywordList == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      LinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.singleRankLayout;
      LinearLayout singleRankLayout = rootView.findViewById(id);
      if (singleRankLayout == null) {
        break missingId;
      }

      id = R.id.singleRankTitle;
      TextView singleRankTitle = rootView.findViewById(id);
      if (singleRankTitle == null) {
        break missingId;
      }

      id = R.id.singleRankList;
      RecyclerView singleRankList = rootView.findViewById(id);
      if (singleRankList == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView,
          backButton, searchInput, searchButton, historyLayout, clearHistoryButton, historyTags, hotKeywordLayout, hotKeywordList, rankLayout, rankList, singleRankLayout, singleRankTitle, singleRankList);
    }
    // Reached only through a break. id then holds the missing view's id, and getResourceName turns
    // it into a readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing null was dereferenced,
    // so callers catching that type also catch a missing-view error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
