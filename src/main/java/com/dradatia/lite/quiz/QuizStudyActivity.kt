/*
 * Shows a scrollable review of quiz answers from a list of QuizStudyData. start() puts the list in
 * the intent, initArgument reads it back, and initView builds the back button, the list and the
 * scroll shadow from it. initArgument must run before initView, because setupRecyclerView reads
 * the lateinit studyDataList field and would throw if it were still unset. Each row compares the
 * user's answer with the question's right answer to pick the icon, the label colour and whether
 * the correct-answer row is shown.
 */
package com.dradatia.lite.quiz

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.quiz.QuizStudyData
import com.dradatia.lite.databinding.ActivityQuizStudyBinding
import com.dradatia.lite.view.quiz.QuizViewModel

class QuizStudyActivity : BaseViewModelActivity<ActivityQuizStudyBinding, QuizViewModel>() {
  /**
   * Set only by initArgument, and never null once set, because a missing extra falls back to an
   * empty list.
   */
  private lateinit var studyDataList: ArrayList<QuizStudyData>

  override fun initViewBinding(): ActivityQuizStudyBinding {
    return ActivityQuizStudyBinding.inflate(layoutInflater)
  }

  override fun initViewModel(): QuizViewModel {
    return ViewModelProvider(this)[QuizViewModel::class.java]
  }

  override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
    return BaseViewBindingActivity.StatusBarStyle.NORMAL
  }

  override fun initArgument(intent: Intent) {
    super.initArgument(intent)
    studyDataList = intent.getParcelableArrayListExtra(ARGUMENT_STUDY_DATA_LIST) ?: arrayListOf()
  }

  override fun initView() {
    setupNavBar()
    setupRecyclerView()
    setupScrollListener()
  }

  private fun setupNavBar() {
    binding.btnBack.setOnClickListener { finish() }
  }

  private fun setupRecyclerView() {
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = StudyAdapter(studyDataList)
  }

  private fun setupScrollListener() {
    // Only scrollY is used. The nav shadow shows once the scroll view is more than 10 pixels from
    // its top, so 11 shows it and 10 or less hides it.
    binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
      binding.navShadow.visibility = if (scrollY > 10) View.VISIBLE else View.GONE
    }
  }

  inner class StudyAdapter(
    private val items: List<QuizStudyData>
  ) : RecyclerView.Adapter<StudyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_quiz_study, parent, false)
      return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val data = items[position]
      val cell = data.quiz
      // Exact string equality, so any difference in case or spacing counts as a wrong answer.
      val isCorrect = data.yourAnswer == cell.rightAnswer

      // Position is zero-based, so the first of 5 items reads "1/5".
      holder.tvNumber.text = "${position + 1}/${items.size}"
      holder.tvQuestion.text = cell.title

      // User's answer
      holder.tvUserAnswer.text = data.yourAnswer

      // Holders are recycled, so both branches set the icon, the label colour and the row
      // visibility. Otherwise a wrong row's correct-answer line could stay visible on a later
      // correct row.
      if (isCorrect) {
        holder.ivUserAnswerIcon.setImageResource(R.drawable.ic_answer_correct)
        holder.tvUserAnswerLabel
          .setTextColor(ContextCompat.getColor(this@QuizStudyActivity, R.color.answer_correct))
        holder.correctAnswerRow.visibility = View.GONE
      } else {
        holder.ivUserAnswerIcon.setImageResource(R.drawable.ic_answer_wrong)
        holder.tvUserAnswerLabel
          .setTextColor(ContextCompat.getColor(this@QuizStudyActivity, R.color.answer_wrong))
        holder.correctAnswerRow.visibility = View.VISIBLE
        holder.tvCorrectAnswer.text = cell.rightAnswer
      }

      // Annotation
      val annotation = cell.annotation.substringBeforeLast("\"").trim()
      // The annotation is cut at its last double quote and then trimmed, so `Be still" ` becomes
      // `Be still`. If there is no quote, substringBeforeLast returns the whole string, which is
      // then only trimmed.
      holder.tvExplanation.text = annotation
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val tvNumber: TextView = itemView.findViewById(R.id.tv_number)
      val tvQuestion: TextView = itemView.findViewById(R.id.tv_question)
      val ivUserAnswerIcon: ImageView = itemView.findViewById(R.id.iv_user_answer_icon)
      val tvUserAnswerLabel: TextView = itemView.findViewById(R.id.tv_user_answer_label)
      val tvUserAnswer: TextView = itemView.findViewById(R.id.tv_user_answer)
      val correctAnswerRow: LinearLayout = itemView.findViewById(R.id.correct_answer_row)
      val tvCorrectAnswer: TextView = itemView.findViewById(R.id.tv_correct_answer)
      val tvExplanation: TextView = itemView.findViewById(R.id.tv_explanation)
    }
  }

  companion object {
    const val ARGUMENT_STUDY_DATA_LIST = "study_data_list"

    /**
     * The list travels as a parcelable extra under ARGUMENT_STUDY_DATA_LIST, the same key that
     * initArgument reads.
     */
    fun start(context: Context, studyDataList: ArrayList<QuizStudyData>) {
      val intent = Intent(context, QuizStudyActivity::class.java)
      intent.putParcelableArrayListExtra(ARGUMENT_STUDY_DATA_LIST, studyDataList)
      context.startActivity(intent)
    }
  }
}
