/*
 * Maps this module's layout resource ids to their binding classes, and maps view tags back to
 * layout ids. getDataBinder turns the resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected tag for that layout
 * and constructs the matching BindingImpl. getLayoutId goes the other way through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into the names also defined in
 * BR. collectDependencies lists the mappers of four other packages. Both layout tables and the
 * switch must list the same nine layouts for the two directions to agree.
 */
package com.garteto.scanner.module.usercenter;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garteto.scanner.module.usercenter.databinding.ActivityCatCommonProblemBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ActivityCommonProblemBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ActivityHomeLikenessSurveyBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ActivityNewCommonProblemBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ActivityQuestionWebviewBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ActivityTxcFeedbackBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutCatCommonProblemBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutCommonProblemBindingImpl;
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutNewCommonProblemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so the check
   * for a value above 0 is what tells a known layout from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYCATCOMMONPROBLEM = 1;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 2;

  private static final int LAYOUT_ACTIVITYHOMELIKENESSSURVEY = 3;

  private static final int LAYOUT_ACTIVITYNEWCOMMONPROBLEM = 4;

  private static final int LAYOUT_ACTIVITYQUESTIONWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYTXCFEEDBACK = 6;

  private static final int LAYOUT_ITEMLAYOUTCATCOMMONPROBLEM = 7;

  private static final int LAYOUT_ITEMLAYOUTCOMMONPROBLEM = 8;

  private static final int LAYOUT_ITEMLAYOUTNEWCOMMONPROBLEM = 9;

  /**
   * Keyed by layout resource id and valued by the local numbers above; the initial capacity 9
   * matches the nine entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_common_problem, LAYOUT_ACTIVITYCATCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_likeness_survey, LAYOUT_ACTIVITYHOMELIKENESSSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_common_problem, LAYOUT_ACTIVITYNEWCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_webview, LAYOUT_ACTIVITYQUESTIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_txc_feedback, LAYOUT_ACTIVITYTXCFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_cat_common_problem, LAYOUT_ITEMLAYOUTCATCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_common_problem, LAYOUT_ITEMLAYOUTCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_new_common_problem, LAYOUT_ITEMLAYOUTNEWCOMMONPROBLEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not listed here yields 0 and falls through to the final null, so this mapper leaves
    // the view unhandled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched, so it is a hard error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag made of the layout name plus _0. For example, a layout id
      // mapped to 6 needs the tag layout/activity_txc_feedback_0 and then yields
      // ActivityTxcFeedbackBindingImpl, while any other tag throws IllegalArgumentException naming
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATCOMMONPROBLEM: {
          if("layout/activity_cat_common_problem_0".equals(tag)) {
            return new ActivityCatCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMELIKENESSSURVEY: {
          if("layout/activity_home_likeness_survey_0".equals(tag)) {
            return new ActivityHomeLikenessSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_likeness_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMONPROBLEM: {
          if("layout/activity_new_common_problem_0".equals(tag)) {
            return new ActivityNewCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONWEBVIEW: {
          if("layout/activity_question_webview_0".equals(tag)) {
            return new ActivityQuestionWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXCFEEDBACK: {
          if("layout/activity_txc_feedback_0".equals(tag)) {
            return new ActivityTxcFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_txc_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCATCOMMONPROBLEM: {
          if("layout/item_layout_cat_common_problem_0".equals(tag)) {
            return new ItemLayoutCatCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cat_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCOMMONPROBLEM: {
          if("layout/item_layout_common_problem_0".equals(tag)) {
            return new ItemLayoutCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNEWCOMMONPROBLEM: {
          if("layout/item_layout_new_common_problem_0".equals(tag)) {
            return new ItemLayoutNewCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_new_common_problem is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout in this overload, known or not, ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give _all, click and vm; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, and the list is built anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garteto.student_cert.DataBinderMapperImpl());
    result.add(new com.garteto.wm_common.DataBinderMapperImpl());
    result.add(new com.obmeren.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These ids and names must match the constants in BR, which use the same three pairs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tags that getDataBinder accepts, so getLayoutId(tag) returns the
     * layout id whose case in that switch expects the same tag. For example,
     * layout/activity_common_problem_0 maps back to activity_common_problem.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_cat_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.activity_cat_common_problem);
      sKeys.put("layout/activity_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.activity_common_problem);
      sKeys.put("layout/activity_home_likeness_survey_0", com.garteto.scanner.module.usercenter.R.layout.activity_home_likeness_survey);
      sKeys.put("layout/activity_new_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.activity_new_common_problem);
      sKeys.put("layout/activity_question_webview_0", com.garteto.scanner.module.usercenter.R.layout.activity_question_webview);
      sKeys.put("layout/activity_txc_feedback_0", com.garteto.scanner.module.usercenter.R.layout.activity_txc_feedback);
      sKeys.put("layout/item_layout_cat_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.item_layout_cat_common_problem);
      sKeys.put("layout/item_layout_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.item_layout_common_problem);
      sKeys.put("layout/item_layout_new_common_problem_0", com.garteto.scanner.module.usercenter.R.layout.item_layout_new_common_problem);
    }
  }
}
