/*
 * Connects Android data-binding layouts to their generated binding classes, with all lookup tables
 * static and filled in static initializers. getDataBinder turns a layout resource id into a local
 * code from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to a
 * resource id. convertBrIdToString names binding variable ids, and collectDependencies adds the
 * library's base-adapters mapper so the framework can consult it as well.
 */
package com.dradatia.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import com.dradatia.lite.databinding.AdPureViewBindingImpl;
import com.dradatia.lite.databinding.AppThemeActivityBindingImpl;
import com.dradatia.lite.databinding.AppTitleLayoutBindingImpl;
import com.dradatia.lite.databinding.BibleMarkListActivityBindingImpl;
import com.dradatia.lite.databinding.BookReadProgressActivityBindingImpl;
import com.dradatia.lite.databinding.CommonDialogBindingImpl;
import com.dradatia.lite.databinding.DialogFloatGuideBindingImpl;
import com.dradatia.lite.databinding.LayoutDialogCalendarRemindBindingImpl;
import com.dradatia.lite.databinding.LayoutGuideTipsBindingImpl;
import com.dradatia.lite.databinding.LayoutMarkProgressBindingImpl;
import com.dradatia.lite.databinding.PagePlanIntroductionBindingImpl;
import com.dradatia.lite.databinding.PagePlanListBindingImpl;
import com.dradatia.lite.databinding.PagePlanListItemBindingImpl;
import com.dradatia.lite.databinding.PrayReminderActivityBindingImpl;
import com.dradatia.lite.databinding.QuizAnswerActivityBindingImpl;
import com.dradatia.lite.databinding.QuizStudyActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here"; a code of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ADPUREVIEW = 1;

  private static final int LAYOUT_APPTHEMEACTIVITY = 2;

  private static final int LAYOUT_APPTITLELAYOUT = 3;

  private static final int LAYOUT_BIBLEMARKLISTACTIVITY = 4;

  private static final int LAYOUT_BOOKREADPROGRESSACTIVITY = 5;

  private static final int LAYOUT_COMMONDIALOG = 6;

  private static final int LAYOUT_DIALOGFLOATGUIDE = 7;

  private static final int LAYOUT_LAYOUTDIALOGCALENDARREMIND = 8;

  private static final int LAYOUT_LAYOUTGUIDETIPS = 9;

  private static final int LAYOUT_LAYOUTMARKPROGRESS = 10;

  private static final int LAYOUT_PAGEPLANINTRODUCTION = 11;

  private static final int LAYOUT_PAGEPLANLIST = 12;

  private static final int LAYOUT_PAGEPLANLISTITEM = 13;

  private static final int LAYOUT_PRAYREMINDERACTIVITY = 14;

  private static final int LAYOUT_QUIZANSWERACTIVITY = 15;

  private static final int LAYOUT_QUIZSTUDYACTIVITY = 16;

  /**
   * Keys are LayoutIds resource ids and values are the local codes above. The capacity of 16
   * matches the 16 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once when the class loads. If two LayoutIds constants had the same value, the later put
    // would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.AD_PURE_VIEW, LAYOUT_ADPUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.APP_THEME_ACTIVITY, LAYOUT_APPTHEMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.APP_TITLE_LAYOUT, LAYOUT_APPTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BIBLE_MARK_LIST_ACTIVITY, LAYOUT_BIBLEMARKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOOK_READ_PROGRESS_ACTIVITY, LAYOUT_BOOKREADPROGRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMMON_DIALOG, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_FLOAT_GUIDE, LAYOUT_DIALOGFLOATGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_DIALOG_CALENDAR_REMIND, LAYOUT_LAYOUTDIALOGCALENDARREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_GUIDE_TIPS, LAYOUT_LAYOUTGUIDETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MARK_PROGRESS, LAYOUT_LAYOUTMARKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.PAGE_PLAN_INTRODUCTION, LAYOUT_PAGEPLANINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.PAGE_PLAN_LIST, LAYOUT_PAGEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.PAGE_PLAN_LIST_ITEM, LAYOUT_PAGEPLANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.PRAY_REMINDER_ACTIVITY, LAYOUT_PRAYREMINDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.QUIZ_ANSWER_ACTIVITY, LAYOUT_QUIZANSWERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.QUIZ_STUDY_ACTIVITY, LAYOUT_QUIZSTUDYACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own mapper, so its layouts and ids are found alongside this
    // application's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so an unknown id yields null rather
    // than an exception.
    return BrNameLookup.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id gives 0, skips the whole block and returns null. Other mappers
    // can then try the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every layout handled here must be inflated with a tag on its root. A registered id with an
      // untagged view fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, the COMMON_DIALOG id with tag
      // "layout/common_dialog_0" builds CommonDialogBindingImpl, while the same id with any other
      // tag throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ADPUREVIEW: {
          if ("layout/ad_pure_view_0".equals(tag)) {
            return new AdPureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_pure_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTHEMEACTIVITY: {
          if ("layout/app_theme_activity_0".equals(tag)) {
            return new AppThemeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_theme_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTITLELAYOUT: {
          if ("layout/app_title_layout_0".equals(tag)) {
            return new AppTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIBLEMARKLISTACTIVITY: {
          if ("layout/bible_mark_list_activity_0".equals(tag)) {
            return new BibleMarkListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bible_mark_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKREADPROGRESSACTIVITY: {
          if ("layout/book_read_progress_activity_0".equals(tag)) {
            return new BookReadProgressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_read_progress_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOG: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATGUIDE: {
          if ("layout/dialog_float_guide_0".equals(tag)) {
            return new DialogFloatGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGCALENDARREMIND: {
          if ("layout/layout_dialog_calendar_remind_0".equals(tag)) {
            return new LayoutDialogCalendarRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_calendar_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDETIPS: {
          if ("layout/layout_guide_tips_0".equals(tag)) {
            return new LayoutGuideTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMARKPROGRESS: {
          if ("layout/layout_mark_progress_0".equals(tag)) {
            return new LayoutMarkProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mark_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPLANINTRODUCTION: {
          if ("layout/page_plan_introduction_0".equals(tag)) {
            return new PagePlanIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_plan_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPLANLIST: {
          if ("layout/page_plan_list_0".equals(tag)) {
            return new PagePlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPLANLISTITEM: {
          if ("layout/page_plan_list_item_0".equals(tag)) {
            return new PagePlanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_plan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAYREMINDERACTIVITY: {
          if ("layout/pray_reminder_activity_0".equals(tag)) {
            return new PrayReminderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pray_reminder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZANSWERACTIVITY: {
          if ("layout/quiz_answer_activity_0".equals(tag)) {
            return new QuizAnswerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_answer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSTUDYACTIVITY: {
          if ("layout/quiz_study_activity_0".equals(tag)) {
            return new QuizStudyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_study_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered ids. Every one of the 16 local codes has a case that either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "no layout" result, the same as for a tag missing from LayoutTagLookup.
    if (tag == null) {
      return 0;
    }
    // Reverse of the lookup in getDataBinder: "layout/page_plan_list_0" gives
    // LayoutIds.PAGE_PLAN_LIST. The null check avoids unboxing a missing entry.
    Integer tmpVal = LayoutTagLookup.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unregistered rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a registered id this overload only verifies that the first
      // view has a tag, then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A static holder, so the names table is filled the first time convertBrIdToString reads it. It
   * maps binding variable ids 0 to 4 to their names, with 0 as "_all".
   */
  private abstract static class BrNameLookup {
    static final SparseArray<String> names = new SparseArray<String>(5);

    static {
      names.put(0, "_all");
      names.put(1, "darkMode");
      names.put(2, "hideLine");
      names.put(3, "hideTitle");
      names.put(4, "titleName");
    }
  }

  private abstract static class LayoutTagLookup {
    /**
     * The keys must match, character for character, the tag strings tested in getDataBinder. A tag
     * present in one place but not the other makes the two lookups disagree.
     */
    static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(16);

    static {
      idByTag.put("layout/ad_pure_view_0", LayoutIds.AD_PURE_VIEW);
      idByTag.put("layout/app_theme_activity_0", LayoutIds.APP_THEME_ACTIVITY);
      idByTag.put("layout/app_title_layout_0", LayoutIds.APP_TITLE_LAYOUT);
      idByTag.put("layout/bible_mark_list_activity_0", LayoutIds.BIBLE_MARK_LIST_ACTIVITY);
      idByTag.put("layout/book_read_progress_activity_0", LayoutIds.BOOK_READ_PROGRESS_ACTIVITY);
      idByTag.put("layout/common_dialog_0", LayoutIds.COMMON_DIALOG);
      idByTag.put("layout/dialog_float_guide_0", LayoutIds.DIALOG_FLOAT_GUIDE);
      idByTag.put("layout/layout_dialog_calendar_remind_0", LayoutIds.LAYOUT_DIALOG_CALENDAR_REMIND);
      idByTag.put("layout/layout_guide_tips_0", LayoutIds.LAYOUT_GUIDE_TIPS);
      idByTag.put("layout/layout_mark_progress_0", LayoutIds.LAYOUT_MARK_PROGRESS);
      idByTag.put("layout/page_plan_introduction_0", LayoutIds.PAGE_PLAN_INTRODUCTION);
      idByTag.put("layout/page_plan_list_0", LayoutIds.PAGE_PLAN_LIST);
      idByTag.put("layout/page_plan_list_item_0", LayoutIds.PAGE_PLAN_LIST_ITEM);
      idByTag.put("layout/pray_reminder_activity_0", LayoutIds.PRAY_REMINDER_ACTIVITY);
      idByTag.put("layout/quiz_answer_activity_0", LayoutIds.QUIZ_ANSWER_ACTIVITY);
      idByTag.put("layout/quiz_study_activity_0", LayoutIds.QUIZ_STUDY_ACTIVITY);
    }
  }
}
