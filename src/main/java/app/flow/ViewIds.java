/*
 * Copies view id resources from the generated R class into public static fields that other code
 * reads. None of the fields are final, so assigning one changes which id every later reader uses.
 */
package app.flow;

import androidx.annotation.IdRes;

import com.torvavel.linearflow.R;

public abstract class ViewIds {
    public static @IdRes int btnAction = R.id.btn_action;
    public static @IdRes int btnBack = R.id.btn_back;
    public static @IdRes int btnNext = R.id.btn_next;
    public static @IdRes int ivLogo = R.id.iv_logo;
    public static @IdRes int linearSteps = R.id.linear_steps;
    public static @IdRes int tvHeader = R.id.tv_header;
    public static @IdRes int tvFooter = R.id.tv_footer;
    public static @IdRes int fragmentContainer = R.id.fragment_container;
    public static @IdRes int subsContainer = R.id.subs_container;
    public static @IdRes int quizContainer = R.id.quiz_container;
    public static int action = R.id.action;
    public static int btnClear = R.id.btnClear;
    public static int btnFilter = R.id.btnFilter;
    public static int icon = R.id.icon;
    public static int ivContent = R.id.ivContent;
    public static int recyclerView = R.id.recyclerView;
    public static int rvList = R.id.rvList;
    public static int subTitle = R.id.subTitle;
    public static int title = R.id.title;
    public static int tvAction = R.id.tvAction;
    public static int tvAdValue = R.id.tvAdValue;
    public static int tvContent = R.id.tvContent;
    public static int tvSubTitle = R.id.tvSubTitle;
    public static int tvTime = R.id.tvTime;
    public static int tvTitle = R.id.tvTitle;
}
