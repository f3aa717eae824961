/*
 * Copies layout resource ids from the generated R class into public static fields that other code
 * reads. The fields are not final, so assigning one changes which layout every later reader gets.
 */
package app.flow;

import androidx.annotation.LayoutRes;

import com.torvavel.linearflow.R;

public abstract class LayoutIds {
    public static @LayoutRes int activityFlow = R.layout.activity_flow;
    public static @LayoutRes int itemQuizOption = R.layout.item_quiz_option;
    public static @LayoutRes int itemStep = R.layout.item_step;
    public static @LayoutRes int fragmentLinearLoading = R.layout.layout_fragment_linear_loading;
    public static @LayoutRes int fragmentLinearQuiz = R.layout.layout_fragment_linear_quiz;
    public static @LayoutRes int fragmentLinearSubs = R.layout.layout_fragment_linear_subs;
    public static @LayoutRes int fragmentLinearSubsItem = R.layout.layout_fragment_linear_subs_item;
    public static int activityFlowLog = R.layout.activity_flow_log;
    public static int flowAppItem = R.layout.flow_app_item;
    public static int flowAppLayout = R.layout.flow_app_layout;
    public static int flowItem = R.layout.flow_item;
    public static int flowLayout = R.layout.flow_layout;
    public static int itemFlowLog = R.layout.item_flow_log;
}
