/*
 * Shows one prayer request, builds its header either from intent extras or from RequestPrayerData
 * loaded through PrayerDetailViewModel, and keeps the reaction buttons, Amen count, social-proof
 * line, facepile and pastor replies in step with that data. initView sets up listeners and
 * observers, then picks a data source. Every later server result arrives through the LiveData
 * callbacks in observeViewModel, which re-render the header, the replies and the facepile. The
 * fields blessCount, isBlessed and selectedReaction are shared by the reaction, count and facepile
 * updaters, so each one must be set before those updaters read it. toggleReaction changes the
 * screen at once and then calls handleBlessClick, and blessResultLiveData later either confirms
 * the count or undoes the change.
 */
package com.dradatia.lite.community

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.community.adapter.PastorReplyAdapter
import com.dradatia.lite.databinding.ActivityPrayerDetailBinding
import com.dradatia.lite.model.PastorReply
import com.dradatia.lite.model.PrayerRequest
import com.dradatia.lite.model.RequestPrayerData
import com.dradatia.lite.model.UserProfileData
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.widget.MarginDecoration
import com.dradatia.lite.widget.RoundConstraintLayout
import java.time.OffsetDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import resources.ColorRes
import resources.DrawableRes
import app.resources.ResourceIdBankB
import app.resources.ResourceIdBankD
import state.LoadState
import app.util3.dpToPx

/**
 * Shows one prayer request with its reactions, facepile and pastor replies. It is opened by launch
 * with full extras, by start with an id only, or by a deep link carrying
 * pray_request_id.
 */
class PrayerDetailActivity : BaseViewModelActivity<ActivityPrayerDetailBinding, PrayerDetailViewModel>() {

    /**
     * One adapter instance serves the whole screen; each detail load replaces its list through
     * setList, and sharePrayerAsText reads its current data.
     */
    private val adapter = PastorReplyAdapter()
    /**
     * 0 means there is no usable id; every network call and local reaction save below is guarded
     * by prayerId > 0.
     */
    private var prayerId: Long = 0
    /**
     * Whether the current user has already reacted, from the server flag, a saved local reaction
     * or a first tap; toggleReaction sends a bless request only while this is false.
     */
    private var isBlessed = false
    /**
     * Amen total that feeds the count label, the social-proof text and the "+X" facepile bubble.
     * It is raised by one on a first tap, replaced by the server's amen_count, and lowered by one
     * (never below 0) when blessing fails.
     */
    private var blessCount = 0
    /**
     * Set only from loaded RequestPrayerData, so after launch() it stays 0 until the detail reload
     * finishes, and avatar taps do nothing until then.
     */
    private var postAuthorId: Long = 0
    /**
     * Author name, country and avatar are captured by setupPrayerPostUI so the avatar click
     * listener can pass them to UserProfileDialog.
     */
    private var postAuthorName: String = ""
    private var postAuthorCountry: String? = ""
    private var postAuthorAvatar: String? = ""
    /**
     * True only when opened through start(); it forces a server load instead of reading extras,
     * and stops loadRepliesFromData from hiding the replies section when there are no comments.
     */
    private var isNewRequest = false
    private var selectedReaction = 0 // 0=none, 1=Amen, 2=Together, 3=Hope
    /**
     * Only the deep-link path closes the screen when the detail load returns null.
     */
    private var isFromDeepLink = false

    // Gradient colors for facepile placeholders
    private val facepileColors = listOf(
        intArrayOf(0xFFE08A70.toInt(), 0xFFC76B52.toInt()),
        intArrayOf(0xFF749F8D.toInt(), 0xFF5A8677.toInt()),
        intArrayOf(0xFFD4AF37.toInt(), 0xFFB8972E.toInt()),
        intArrayOf(0xFF9688A1.toInt(), 0xFF7A6D8A.toInt()),
        intArrayOf(0xFF6B8E9B.toInt(), 0xFF567580.toInt())
    )

    /**
     * Listeners and observers are installed before any load is triggered. An id in the extras
     * takes priority over the deep link's pray_request_id query parameter.
     */
    override fun initView() {
        AdEventLogger.logEvent(this, "CommunityDetail_View")
        setupNavBar()
        setupRepliesList()
        setupReactionButtons()
        observeViewModel()

        // Read before branching, because the extra-id branch and loadRepliesFromData both depend
        // on it.
        isNewRequest = intent.getBooleanExtra(EXTRA_IS_NEW_REQUEST, false)

        val idFromExtra = intent.getStringExtra(EXTRA_PRAYER_ID)
        val idFromDeepLink = intent.data?.getQueryParameter("pray_request_id")

        when {
            !idFromExtra.isNullOrEmpty() -> {
                // Internal navigation - use intent data directly
                prayerId = idFromExtra.toLongOrNull() ?: 0
                // A non-numeric extra id becomes 0, and every later prayerId > 0 guard then skips
                // it.
                isFromDeepLink = false
                // start() passes only an id, so there is nothing to render until the server
                // answers.
                if (isNewRequest) {
                    showLoading()
                    viewModel.loadPrayerDetail(prayerId)
                } else {
                    // launch() passed full extras, so the header shows at once; this path also
                    // asks for the full detail, which re-renders it.
                    setupPrayerPostFromIntent()
                }
            }

            // Deep links carry only the id, so the detail must come from the server.
            !idFromDeepLink.isNullOrEmpty() -> {
                // Deep link - fetch data from API
                prayerId = idFromDeepLink.toLongOrNull() ?: 0
                isFromDeepLink = true
                // An id of 0 or one that will not parse is rejected here, before any network call.
                if (prayerId > 0) {
                    showLoading()
                    viewModel.loadPrayerDetail(prayerId)
                } else {
                    ToastUtils.showToast("Invalid prayer request")
                    finish()
                }
            }

            else -> {
                // Neither an extra id nor a query parameter was present.
                ToastUtils.showToast("Invalid prayer request")
                finish()
            }
        }
    }

    /**
     * Status bar style for BaseViewBindingActivity; setupNavBar adds the status-bar height as
     * padding itself.
     */
    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    /**
     * Lays the nav bar over the status bar and pushes the post below it. For example, with
     * statusBarH = 72 px and dpToPx(12) = 36, dpToPx(56) = 168, the post gets 276 px of top
     * padding.
     */
    private fun setupNavBar() {
        val statusBarH = DisplayUtils.getStatusBarHeight(this)
        binding.navBar.setPadding(
            binding.navBar.paddingLeft,
            statusBarH,
            binding.navBar.paddingRight,
            binding.navBar.paddingBottom
        )
        // Push prayer post section below navBar
        binding.prayerPostSection.setPadding(
            binding.prayerPostSection.paddingLeft,
            statusBarH + dpToPx(12) + dpToPx(56),
            binding.prayerPostSection.paddingRight,
            binding.prayerPostSection.paddingBottom
        )

        // Back only finishes this activity.
        binding.btnBack.setOnClickListener {
            AdEventLogger.logEvent(this, "CommunityDetail_Back_Click")
            finish()
        }

        // The tapped view is passed along, but the menu is shown as a dialog.
        binding.btnMenu.setOnClickListener {
            AdEventLogger.logEvent(this, "CommunityDetail_More_Click")
            showPopupMenu(it)
        }

        // Show/hide navbar shadow and background based on scroll
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val originalTitleY = binding.prayerPostSection.height - statusBarH - dpToPx(56)
            // The threshold is the post section height less the status bar and 56 dp. For example,
            // 900 - 72 - 168 = 660, so the shadow, background and title appear once scrollY passes
            // 660 px. A negative threshold becomes 0, so any scroll then shows them.
            val showShadow = scrollY > originalTitleY.coerceAtLeast(0)
            binding.shadow.alpha = if (showShadow) 1f else 0f
            // A color value of 0 is fully transparent ARGB, so the bar blends into the content
            // until the threshold is passed.
            binding.navBar.setBackgroundColor(
                if (showShadow) ContextCompat.getColor(
                    this,
                    ColorRes.navBarBackground
                ) else 0
            )
            binding.tvTitle.alpha = if (showShadow) 1f else 0f
        }
    }

    /**
     * Builds the header from launch() extras with empty, false or 0 defaults. postAuthorId is not
     * set here.
     */
    private fun setupPrayerPostFromIntent() {
        val userName = intent.getStringExtra(EXTRA_USER_NAME) ?: ""
        val isMine = intent.getBooleanExtra(EXTRA_IS_MINE, false)
        val isAnonymous = intent.getBooleanExtra(EXTRA_IS_ANONYMOUS, false)
        // Logic for display name
        val displayUserName = when {
            // The anonymous flag hides the name on both the user's own posts and others' posts;
            // only a post that is neither the user's nor anonymous shows the raw userName.
            isMine && isAnonymous -> "You (Posted Anonymously)"
            !isMine && isAnonymous -> "Posted Anonymously"
            isMine -> "You"
            else -> userName
        }

        val userAvatar = intent.getStringExtra(EXTRA_USER_AVATAR) ?: ""
        val userCountry = intent.getStringExtra(EXTRA_USER_COUNTRY) ?: ""
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        // A missing date stays 0L, and formatRelativeTime turns that into an empty label.
        val dateMillis = intent.getLongExtra(EXTRA_DATE, 0L)
        // The shared reaction fields must be set before setupPrayerPostUI, which reads them to
        // restore button and count state.
        blessCount = intent.getIntExtra(EXTRA_BLESS_COUNT, 0)
        isBlessed = intent.getBooleanExtra(EXTRA_IS_BLESSED, false)
        val category = intent.getStringExtra(EXTRA_CATEGORY) ?: ""

        setupPrayerPostUI(
            displayUserName,
            userAvatar,
            userCountry,
            content,
            category,
            dateMillis,
            isAnonymous
        )
        // Fetches the full detail; its observer re-renders the header from server data and fills
        // replies and the facepile.
        loadReplies()
    }

    /**
     * Renders the server copy of the request, defaulting each null field, then starts the facepile
     * load and sets the empty state for replies.
     */
    private fun setupPrayerPostFromData(data: RequestPrayerData) {
        val isMine = data.is_mine ?: false
        val isAnonymous = data.is_anonymous ?: false

        // Falls back to "Anonymous" when the user object or its name is missing.
        val userName = data.user?.user_name ?: "Anonymous"

        // Logic hiển thị tên tương tự bên trên
        val displayUserName = when {
            isMine && isAnonymous -> "You (Posted Anonymously)"
            !isMine && isAnonymous -> "Posted Anonymously"
            isMine -> "You"
            else -> userName
        }

        val userAvatar = data.user?.picture ?: ""
        val content = data.content ?: ""
        // Country may stay null; setupPrayerPostUI accepts a nullable country.
        val userCountry = data.user?.country_flag
        val createdAt = data.created_at ?: ""
        // created_at is parsed as ISO-8601 text with an offset and turned into epoch millis; an
        // empty value gives 0L, which shows no time.
        val dateMillis = if (createdAt.isEmpty()) 0L else OffsetDateTime.parse(createdAt).toInstant().toEpochMilli()

        // Server values overwrite any count and flag taken earlier from extras or local taps.
        blessCount = data.amen_count ?: 0
        isBlessed = data.isAmened
        val category = data.tags ?: ""

        // A positive id enables the avatar tap that opens UserProfileDialog.
        postAuthorId = data.user?.id ?: 0L

        setupPrayerPostUI(
            displayUserName,
            userAvatar,
            userCountry,
            content,
            category,
            dateMillis,
            isAnonymous
        )

        // Load facepile from recent amen user ids
        val amenUrls = data.recent_amen_user_ids
        // Profiles load asynchronously and reach buildFacepileFromProfiles through the
        // amenUserProfiles observer; with no ids, the current facepile is left as is.
        if (!amenUrls.isNullOrEmpty()) {
            viewModel.loadAmenUserProfiles(amenUrls)
        }

        val comments = data.comments
        // With no comments, replies are hidden and the empty state is shown. loadRepliesFromData,
        // which runs right after, only reverses this when comments exist.
        if (comments.isNullOrEmpty()) {
            binding.repliesSection.visibility = View.GONE
            binding.emptyStateSection.visibility = View.VISIBLE
        }
    }

    /**
     * Shared header renderer for both data sources. It also restores the reaction state and
     * refreshes the counts, so it must run after blessCount and isBlessed are set.
     */
    private fun setupPrayerPostUI(
        userName: String,
        userAvatar: String,
        userCountry: String?,
        content: String,
        category: String,
        dateMillis: Long,
        isAnonymous: Boolean = false
    ) {
        postAuthorName = userName
        postAuthorCountry = userCountry
        postAuthorAvatar = userAvatar

        // Anonymous posts always show the fixed anonymous drawable, whatever avatar URL was
        // supplied.
        if (isAnonymous) {
            com.bumptech.glide.Glide.with(binding.tvAvatar)
                .load(DrawableRes.anonymousAvatar)
                .into(binding.tvAvatar)
        } else {
            // The placeholder drawable is used both while loading and when the load fails.
            Glide.with(binding.tvAvatar)
                .load(userAvatar)
                .placeholder(ResourceIdBankB.avatarPlaceholder)
                .error(ResourceIdBankB.avatarPlaceholder)
                .into(binding.tvAvatar)
        }

        binding.tvUserName.text = userName
        binding.tvCountry.text = userCountry
        binding.tvPostTime.text = formatRelativeTime(dateMillis)

        // Tap avatar to view profile
        binding.tvAvatar.setOnClickListener {
            // The listener reads the fields at tap time, so a later load that sets postAuthorId
            // takes effect without rebinding; 0 means no dialog.
            if (postAuthorId > 0) {
                UserProfileDialog.show(
                    supportFragmentManager,
                    postAuthorName,
                    postAuthorAvatar ?: "",
                    postAuthorCountry,
                    userId = postAuthorId
                )
            }
        }

        // Hiển thị category tag chỉ khi có dữ liệu
        if (category.isNotEmpty()) {
            binding.categoryTag.text = category
            binding.categoryTag.visibility = View.VISIBLE
        } else {
            binding.categoryTag.visibility = View.GONE
        }
        binding.tvPrayerContent.text = content
        // Restore local amen selection
        val savedAmen = PrayerDetailViewModel.getLocalAmenPrayRequestMap()?.get(prayerId)
        // A reaction saved on this device wins over the server flag and also marks the request as
        // blessed, so the chosen button (for example 3) stays lit.
        if (savedAmen != null && savedAmen > 0) {
            selectedReaction = savedAmen
            isBlessed = true
            updateReactionButtonStates()
        } else if (isBlessed) {
            // Server says blessed but no local preference yet → default Amen
            selectedReaction = 1
            // If neither source says blessed, selectedReaction is left unchanged rather than
            // reset.
            updateReactionButtonStates()
        }

        // Social proof depends on selectedReaction, so it is refreshed after the reaction state is
        // restored.
        updateSocialProof()
        updateReactionCounts()

        // Only pastors see the reply FAB and its shadow.
        val isPastor = UserManager.getInstance().isPastor
        binding.fabReply.visibility = if (isPastor) View.VISIBLE else View.GONE
        binding.fabReplyShadow.visibility = if (isPastor) View.VISIBLE else View.GONE
    }

    /**
     * Picks one of three strings: for example, blessCount 5 with no reaction uses socialProofCount
     * with 5, the same count with a reaction uses socialProofReacted, and 0 uses socialProofNone.
     */
    private fun updateSocialProof() {
        if (blessCount > 0) {
            if (selectedReaction > 0) {
                binding.tvSocialProof.text = getString(ResourceIdBankD.socialProofReacted, blessCount)
            } else {
                binding.tvSocialProof.text = getString(ResourceIdBankD.socialProofCount, blessCount)
            }
        } else {
            binding.tvSocialProof.text = getString(ResourceIdBankD.socialProofNone)
        }
    }

    /**
     * Each reaction needs a signed-in token; without one, a sign-in dialog with an empty callback
     * is shown and the reaction is left unchanged.
     */
    private fun setupReactionButtons() {
        binding.btnReactionAmen.setOnClickListener {
            if (UserManager.getInstance().hasToken()) {
                toggleReaction(1)
            } else {
                SignInDialog.show(supportFragmentManager) {}
            }
        }
        binding.btnReactionTogether.setOnClickListener {
            if (UserManager.getInstance().hasToken()) {
                toggleReaction(2)
            } else {
                SignInDialog.show(supportFragmentManager) {}
            }
        }
        binding.btnReactionHope.setOnClickListener {
            if (UserManager.getInstance().hasToken()) {
                toggleReaction(3)
            } else {
                SignInDialog.show(supportFragmentManager) {}
            }
        }
        // One send action is shared by the FAB's dialog and any restored reply dialog. A
        // successful post comes back through commentResultLiveData, which reloads the detail.
        val sendReply: (String) -> Unit = { replyText ->
            AdEventLogger.logEvent(this, "CommunityDetail_ReplySend_Click")
            if (prayerId > 0) {
                viewModel.postComment(prayerId, replyText)
            }
        }
        // The FAB is visible only for pastors, as set in setupPrayerPostUI.
        binding.fabReply.setOnClickListener {
            AdEventLogger.logEvent(this, "CommunityDetail_ComposeFab_Click")
            PrayerReplyDialog.show(supportFragmentManager, sendReply)
        }
        // A reply sheet restored with this recreated screen gets the send action again.
        (supportFragmentManager.findFragmentByTag("prayer_reply") as? PrayerReplyDialog)?.onSendReply = sendReply
    }

    /**
     * Tapping the selected reaction clears it, and tapping another switches to it. For example,
     * selected 1 then tap 1 gives 0, and tap 2 gives 2.
     */
    private fun toggleReaction(reactionType: Int) {
        AdEventLogger.logEvent(this, "CommunityDetail_Bless_Click")
        // Tap the same reaction twice → deselect
        if (selectedReaction == reactionType) {
            selectedReaction = 0
        } else {
            selectedReaction = reactionType
        }
        // Buttons are restyled before any count change so the tap shows at once.
        updateReactionButtonStates()
        // Spawn particles from tapped button
        if (selectedReaction > 0) {
            // Particles rise from whichever button is now selected; deselecting spawns none.
            val tappedView = when (selectedReaction) {
                1 -> binding.btnReactionAmen
                2 -> binding.btnReactionTogether
                3 -> binding.btnReactionHope
                else -> null
            }
            tappedView?.let { spawnAscendParticles(it) }
        }
        // First-time amen on this request
        if (selectedReaction > 0 && !isBlessed && prayerId > 0) {
            // First reaction on this request: the UI changes at once (for example, a count of 4
            // becomes 5) and blessResultLiveData later confirms the count or rolls it back.
            isBlessed = true
            blessCount++
            updateReactionCounts()
            updateSocialProof()
            // My avatar is inserted at index 0, which the failure rollback in observeViewModel
            // removes.
            addMyAvatarToFacepile()
            // The reaction type is passed along so the view model can use it.
            viewModel.handleBlessClick(prayerId, selectedReaction)
        } else if (selectedReaction > 0 && isBlessed) {
            // Already blessed — just update the stored reaction choice
            if (prayerId > 0) {
                // Switching between reactions after blessing is only stored on the device, with no
                // network call. Clearing the reaction leaves isBlessed and the count unchanged.
                PrayerDetailViewModel.saveAmenReaction(prayerId, selectedReaction)
            }
        }
    }

    /**
     * The selected button is filled with the accent color and white text; the other two get the
     * tint fill and accent text.
     */
    private fun updateReactionButtonStates() {
        val green = ContextCompat.getColor(this, ColorRes.reactionAccent)
        val greenTint = 0x1AD4AF37 // 10% opacity

        // A local helper applies one button's style by comparing its index with selectedReaction.
        fun style(btn: RoundConstraintLayout, label: android.widget.TextView, countView: android.widget.TextView, index: Int) {
            if (selectedReaction == index) {
                btn.delegate.setNormalColor(green)
                label.setTextColor(0xFFFFFFFF.toInt())
                countView.setTextColor(0xFFFFFFFF.toInt())
            } else {
                btn.delegate.setNormalColor(greenTint)
                label.setTextColor(green)
                countView.setTextColor(green)
            }
        }

        // The indices 1, 2 and 3 must match the values toggleReaction stores.
        style(binding.btnReactionAmen, binding.tvReactionAmenLabel, binding.tvReactionAmenCount, 1)
        style(binding.btnReactionTogether, binding.tvReactionTogetherLabel, binding.tvReactionTogetherCount, 2)
        style(binding.btnReactionHope, binding.tvReactionHopeLabel, binding.tvReactionHopeCount, 3)
    }

    /**
     * A count of 0 shows an empty label rather than "0".
     */
    private fun updateReactionCounts() {
        // Only update Amen count — keep other reaction counts hidden
        binding.tvReactionAmenCount.text = if (blessCount > 0) "$blessCount" else ""
        binding.tvReactionTogetherCount.text = ""
        binding.tvReactionHopeCount.text = ""
    }

    /**
     * Despite the name, this reloads the whole detail, and the observer re-renders the header as
     * well as the replies.
     */
    private fun loadReplies() {
        if (prayerId > 0) {
            viewModel.loadPrayerDetail(prayerId)
        }
    }

    /**
     * Maps server comments into PastorReply. The author id falls back from author.id to author_id
     * to 0, both prayer and verse get the comment body, and verseRef is always empty.
     */
    private fun loadRepliesFromData(data: RequestPrayerData) {
        val comments = data.comments?.map { comment ->
            PastorReply(
                id = comment.id ?: 0L,
                authorId = comment.author?.id ?: comment.author_id ?: 0L,
                pastorName = comment.author?.user_name ?: "Pastor",
                pastorAvatar = comment.author?.picture ?: "",
                pastorCountry = comment.author?.country_flag ?: "",
                prayer = comment.body ?: "",
                verseRef = "",
                verse = comment.body ?: "",
                amenCount = comment.like_count ?: 0,
                isAmened = comment.isLiked,
                createdAt = comment.created_at
            )
        } ?: emptyList()

        // Any comments replace the adapter list and swap the empty state for the replies section.
        if (comments.isNotEmpty()) {
            adapter.setList(comments)
            binding.repliesSection.visibility = View.VISIBLE
            binding.emptyStateSection.visibility = View.GONE
        } else if (!isNewRequest) {
            binding.repliesSection.visibility = View.GONE
        }
    }

    /**
     * Vertical list with a MarginDecoration built from 0 and dpToPx(12).
     */
    private fun setupRepliesList() {
        binding.rvReplies.layoutManager = LinearLayoutManager(this)
        binding.rvReplies.addItemDecoration(MarginDecoration(0, dpToPx(12)))
        binding.rvReplies.adapter = adapter

        // On this screen the callback only prompts sign-in when no token is held.
        adapter.onAmenClick = { _, _ ->
            AdEventLogger.logEvent(this, "CommunityDetail_PastorAmen_Click")
            if (!UserManager.getInstance().hasToken()) {
                SignInDialog.show(supportFragmentManager) {}
            }
        }

        // Replies with authorId 0 open no profile.
        adapter.onAvatarClick = { reply ->
            if (reply.authorId > 0) {
                UserProfileDialog.show(
                    supportFragmentManager,
                    reply.pastorName,
                    reply.pastorAvatar,
                    reply.pastorCountry,
                    isPastor = true,
                    userId = reply.authorId
                )
            }
        }

        // Shares the single reply as plain text.
        adapter.onShareClick = { reply ->
            shareReplyAsText(reply)
        }
    }

    /**
     * The text is "<name> replies", the reply body and a blank line, followed by a fixed download
     * footer with store lines.
     */
    private fun shareReplyAsText(reply: PastorReply) {
        val name = reply.pastorName
        val replyText = reply.prayer

        val shareText = buildString {
            append("$name replies")
            append('\n')
            append(replyText)
            append('\n')
            append('\n')
        }

        val fullText = buildString {
            append(shareText)
            append("Download DradaTia Lite:")
            append('\n')
            append("Google Play: https://play.google.com/store/apps/details?id=com.dradatia.lite")
            append('\n')
            append("App Store: https://apps.apple.com/app/dradatia-lite/id6670170407")
        }

        // A plain-text ACTION_SEND wrapped in a chooser titled "Share".
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, fullText)
        }
        startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * Reads the name and content from the views, so the shared name is the displayed one (for
     * example "Posted Anonymously"), and it lists every reply currently in the adapter.
     */
    private fun sharePrayerAsText() {
        val userName = binding.tvUserName.text.toString()
        val content = binding.tvPrayerContent.text.toString()
        val replies = adapter.data

        val text = buildString {
            append("$userName sent a prayer request")
            append('\n')
            append(content)
            append('\n')
            // The extra newline separates the request from the first reply; with no replies, the
            // footer follows the content directly.
            if (replies.isNotEmpty()) {
                append('\n')
                replies.forEach { reply ->
                    append("${reply.pastorName} replies")
                    append('\n')
                    append(reply.prayer)
                    append('\n')
                    append('\n')
                }
            }
            append("Download DradaTia Lite:")
            append('\n')
            append("Google Play: https://play.google.com/store/apps/details?id=com.dradatia.lite")
            append('\n')
            append("App Store: https://apps.apple.com/app/dradatia-lite/id6670170407")
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * Passes share and report callbacks to MoreMenuDialog, each logging an event first.
     */
    private fun showPopupMenu(anchor: View) {
        MoreMenuDialog.show(
            supportFragmentManager,
            onShare = {
                AdEventLogger.logEvent(this, "CommunityDetail_Share_Click")
                sharePrayerAsText()
            },
            onReport = {
                AdEventLogger.logEvent(this, "CommunityDetail_Report_Click")
                showReportDialog()
            })
    }

    /**
     * The loader replaces the scroll view until hideLoading runs.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * Called on every detail emission, including null, and on TYPE_ERROR.
     */
    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Shows a "Reported" toast.
     */
    private fun showReportDialog() {
        ToastUtils.showToast("Reported")
    }

    /**
     * Adds the current user to the front of the facepile: a circular avatar if a URL exists,
     * otherwise a circle with the name's initial on the first color pair, each growing from half
     * size and transparent with an overshoot over 300 ms.
     */
    private fun addMyAvatarToFacepile() {
        val info = UserManager.getInstance().getUserInfo()
        val sizePx = dpToPx(30)
        val avatarUrl = info.avatar ?: ""
        val displayName = info.userName ?: ""

        if (avatarUrl.isNotEmpty()) {
            val imageView = android.widget.ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                    setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                }
                scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(this)
                .load(avatarUrl)
                .placeholder(ResourceIdBankB.facepilePlaceholder)
                .error(ResourceIdBankB.facepilePlaceholder)
                .circleCrop()
                .into(imageView)
            imageView.alpha = 0f
            imageView.scaleX = 0.5f
            imageView.scaleY = 0.5f
            // Index 0 puts the avatar first and is the position the failure rollback removes.
            binding.facepileContainer.addView(imageView, 0)
            imageView.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(300)
                .setInterpolator(android.view.animation.OvershootInterpolator())
                .start()
        } else {
            // An empty name gives "?"; otherwise its first character is upper-cased with
            // Locale.ROOT.
            val initial = displayName.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "?"
            val pastelView = TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                    setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                }
                gravity = android.view.Gravity.CENTER
                text = initial
                setTextColor(0xFFFFFFFF.toInt())
                textSize = 8f
                val colors = facepileColors[0].toList()
                background = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(colors[0], colors[1])
                ).apply { cornerRadius = sizePx / 2f }
            }
            pastelView.alpha = 0f
            pastelView.scaleX = 0.5f
            pastelView.scaleY = 0.5f
            binding.facepileContainer.addView(pastelView, 0)
            pastelView.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(300)
                .setInterpolator(android.view.animation.OvershootInterpolator())
                .start()
        }
    }

    /**
     * Spawns 6 to 8 accent-colored dots (6 + a random value under 3, truncated) at the centre of
     * the tapped button. They drift up and fade out over the root ConstraintLayout.
     */
    private fun spawnAscendParticles(anchor: View) {
        val container = binding.root as ConstraintLayout
        val count = (6 + Math.random() * 3).toInt()
        val greenColor = ContextCompat.getColor(this, ColorRes.reactionAccent)

        // Get anchor position in container coordinates
        val anchorLoc = IntArray(2)
        val containerLoc = IntArray(2)
        // Both window positions are read so the anchor can be placed in container coordinates. For
        // example, an anchor at x 300 and width 120 over a container at x 0 gives startX 360.
        anchor.getLocationInWindow(anchorLoc)
        container.getLocationInWindow(containerLoc)
        val startX = (anchorLoc[0] - containerLoc[0] + anchor.width / 2).toFloat()
        val startY = (anchorLoc[1] - containerLoc[1] + anchor.height / 2).toFloat()

        repeat(count) {
            // Each dot is 3 to 6 dp across.
            val sizePx = dpToPx((3 + Math.random() * 4).toInt())
            val dot = View(this).apply {
                layoutParams = ConstraintLayout.LayoutParams(sizePx, sizePx)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(greenColor)
                }
            }
            container.addView(dot)

            // Start at anchor position
            dot.translationX = startX - sizePx / 2f
            // Subtracting half the size centers the dot on the anchor point.
            dot.translationY = startY - sizePx / 2f

            val startOffsetX = startX - sizePx / 2f
            val startOffsetY = startY - sizePx / 2f

            // Horizontal drift is -40 to 40 px, the rise is 100 to 160 px upward, and the duration
            // is 800 to 1299 ms.
            val deltaX = ((Math.random() * 80) - 40).toFloat()
            val deltaY = (-100 - Math.random() * 60).toFloat()
            val dur = (800 + Math.random() * 500).toLong()
            val anim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = dur
                interpolator = AccelerateInterpolator(0.6f)
                addUpdateListener { a ->
                    val f = a.animatedFraction
                    // Position is interpolated linearly by the animated fraction, which is shaped
                    // by AccelerateInterpolator(0.6).
                    dot.translationX = startOffsetX + deltaX * f
                    dot.translationY = startOffsetY + deltaY * f
                    // Alpha falls to 0 and scale to 0.3. For example, at f = 0.5 alpha is 0.5 and
                    // scale is 0.65.
                    dot.alpha = 1f - f
                    val s = 1f - f * 0.7f
                    dot.scaleX = s
                    dot.scaleY = s
                }
            }
            anim.start()
            // The dot is removed 50 ms after its animation's duration, so dots do not pile up in
            // the root layout.
            dot.postDelayed({ container.removeView(dot) }, dur + 50)
        }
    }

    /**
     * Rebuilds the facepile from scratch, which also drops any avatar added optimistically. It
     * shows at most 22 profiles and then a "+X" bubble for the rest of blessCount.
     */
    private fun buildFacepileFromProfiles(profiles: List<UserProfileData>) {
        binding.facepileContainer.removeAllViews()
        val sizePx = dpToPx(30)

        // Each profile gets a Glide avatar or an initial circle, and both open UserProfileDialog
        // on tap.
        profiles.take(22).forEachIndexed { index, profile ->
            if (profile.avatar.isNotEmpty()) {
                // Real avatar - load with Glide
                val imageView = android.widget.ImageView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                        setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                    }
                    scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                    setOnClickListener {
                        UserProfileDialog.show(
                            supportFragmentManager,
                            profile.userName,
                            profile.avatar,
                            profile.countryFlag,
                            userId = profile.id
                        )
                    }
                }
                Glide.with(this)
                    .load(profile.avatar)
                    .placeholder(ResourceIdBankB.facepilePlaceholder)
                    .error(ResourceIdBankB.facepilePlaceholder)
                    .circleCrop()
                    .into(imageView)
                binding.facepileContainer.addView(imageView)
            } else {
                // Pastel circle with initial
                val initial = profile.userName.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "?"
                // An empty userName gives "?".
                val pastelView = TextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                        setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                    }
                    gravity = android.view.Gravity.CENTER
                    text = initial
                    setTextColor(0xFFFFFFFF.toInt())
                    textSize = 8f
                    // Color pairs cycle by position: for example, index 7 uses pair 7 % 5 = 2.
                    val colors = facepileColors[index % facepileColors.size]
                    background = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(colors[0], colors[1])
                    ).apply {
                        cornerRadius = sizePx / 2f
                    }
                    setOnClickListener {
                        UserProfileDialog.show(
                            supportFragmentManager,
                            profile.userName,
                            profile.avatar,
                            profile.countryFlag,
                            userId = profile.id
                        )
                    }
                }
                binding.facepileContainer.addView(pastelView)
            }
        }

        // "+X" more circle if blessCount > number of profiles
        val shownCount = minOf(profiles.size, 22)
        // The bubble counts Amens not shown. For example, blessCount 30 with 25 profiles shows 22
        // circles and "+8"; if blessCount is at or below the shown count, there is no bubble.
        if (blessCount > shownCount) {
            val moreView = TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                    setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2))
                }
                gravity = android.view.Gravity.CENTER
                text = "+${blessCount - shownCount}"
                setTextColor(ContextCompat.getColor(this@PrayerDetailActivity, ColorRes.moreCountText))
                textSize = 7f
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(this@PrayerDetailActivity, ColorRes.moreCountBackground))
                    cornerRadius = sizePx / 2f
                }
            }
            binding.facepileContainer.addView(moreView)
        }
    }

    /**
     * Returns an empty string for non-positive input. A future timestamp gives a negative
     * difference and so "Just now". Units are truncated: for example, 90 minutes gives "1 hour
     * ago" and 20 days gives "2 weeks ago"; weeks never roll over into months.
     */
    private fun formatRelativeTime(dateMillis: Long): String {
        if (dateMillis <= 0L) return ""
        val now = System.currentTimeMillis()
        val diffMs = now - dateMillis
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMs)
        val diffHours = TimeUnit.MILLISECONDS.toHours(diffMs)
        return when {
            diffMinutes < 1 -> "Just now"
            diffMinutes < 60 -> if (diffMinutes == 1L) "1 minute ago" else "$diffMinutes minutes ago"
            diffHours < 24 -> if (diffHours == 1L) "1 hour ago" else "$diffHours hours ago"
            else -> {
                val days = TimeUnit.MILLISECONDS.toDays(diffMs)
                when {
                    days < 7 -> if (days == 1L) "1 day ago" else "$days days ago"
                    else -> {
                        val weeks = days / 7
                        if (weeks == 1L) "1 week ago" else "$weeks weeks ago"
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout used by the base activity.
     */
    override fun initViewBinding(): ActivityPrayerDetailBinding {
        return ActivityPrayerDetailBinding.inflate(layoutInflater)
    }

    /**
     * The view model is scoped to this activity through ViewModelProvider.
     */
    override fun initViewModel(): PrayerDetailViewModel {
        return ViewModelProvider(this)[PrayerDetailViewModel::class.java]
    }

    /**
     * Each observer is tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        // Every emission ends loading; null data closes the screen only when opened by a deep
        // link, otherwise the current content stays.
        viewModel.prayerDetailData.observe(this) { data ->
            hideLoading()
            if (data != null) {
                setupPrayerPostFromData(data)
                loadRepliesFromData(data)
            } else if (isFromDeepLink) {
                ToastUtils.showToast("Failed to load prayer request")
                finish()
            }
        }

        // A response means success, and the server's amen_count replaces the local count (or keeps
        // it if null). Null means failure and undoes the first-tap changes from toggleReaction.
        viewModel.blessResultLiveData.observe(this) { response ->
            if (response != null) {
                blessCount = response.amen_count ?: blessCount
                updateSocialProof()
                updateReactionCounts()
            } else {
                isBlessed = false
                blessCount = (blessCount - 1).coerceAtLeast(0)
                selectedReaction = 0
                // Removes the first facepile child, where addMyAvatarToFacepile inserted the
                // optimistic avatar.
                if (binding.facepileContainer.childCount > 0) {
                    binding.facepileContainer.removeViewAt(0)
                }
                updateReactionButtonStates()
                updateReactionCounts()
                updateSocialProof()
            }
        }

        // After a reply posts, the whole detail is reloaded so the new comment appears.
        viewModel.commentResultLiveData.observe(this) { success ->
            if (success == true && prayerId > 0) {
                viewModel.loadPrayerDetail(prayerId)
            }
        }

        // A liked reply is found by id and updated in place, with its count raised by one; an
        // unknown id changes nothing, and null redraws every row.
        viewModel.blessCommentResultLiveData.observe(this) { arg ->
            if (arg != null) {
                val index =
                    adapter.data.indexOfFirst { it.id == arg.id }
                if (index >= 0) {
                    val reply = adapter.getItem(index)
                    reply.isAmened = true
                    reply.amenCount = reply.amenCount + 1
                    adapter.notifyItemChanged(index)
                }
            } else {
                // Refresh all items to reflect like state
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }

        // An empty or null list leaves the current facepile untouched.
        viewModel.amenUserProfiles.observe(this) { profiles ->
            if (!profiles.isNullOrEmpty()) {
                buildFacepileFromProfiles(profiles)
            }
        }

        // On a load error the loader is hidden and a toast is shown, but the screen stays open.
        viewModel.requestTypeMutableLiveData.observe(this) { state ->
            if (state == LoadState.TYPE_ERROR) {
                hideLoading()
                ToastUtils.showToast("Failed to load")
            }
        }
    }

    /**
     * Extra keys are private, so intents should be built through launch or start.
     */
    companion object {

        private const val EXTRA_PRAYER_ID = "extra_prayer_id"
        private const val EXTRA_USER_NAME = "extra_user_name"
        private const val EXTRA_USER_AVATAR = "extra_user_avatar"
        private const val EXTRA_USER_COUNTRY = "extra_user_country"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_DATE = "extra_date"
        private const val EXTRA_BLESS_COUNT = "extra_bless_count"
        private const val EXTRA_IS_BLESSED = "extra_is_blessed"
        private const val EXTRA_CATEGORY = "extra_category"
        private const val EXTRA_IS_NEW_REQUEST = "extra_is_new_request"
        private const val EXTRA_IS_MINE = "extra_is_mine"
        private const val EXTRA_IS_ANONYMOUS = "extra_is_anonymous"

        /**
         * Passes every header field so the post renders before the network answers;
         * EXTRA_IS_NEW_REQUEST stays unset, so initView uses the extras.
         */
        fun launch(context: Context, prayer: PrayerRequest) {
            val intent = Intent(context, PrayerDetailActivity::class.java)
            intent.putExtra(EXTRA_PRAYER_ID, prayer.id)
            intent.putExtra(EXTRA_USER_NAME, prayer.userName)
            intent.putExtra(EXTRA_USER_AVATAR, prayer.userAvatar)
            intent.putExtra(EXTRA_USER_COUNTRY, prayer.countryFlag)
            intent.putExtra(EXTRA_CONTENT, prayer.content)
            intent.putExtra(EXTRA_DATE, prayer.createdAtMillis)
            intent.putExtra(EXTRA_BLESS_COUNT, prayer.blessCount)
            intent.putExtra(EXTRA_IS_BLESSED, prayer.isBlessed)
            intent.putExtra(EXTRA_CATEGORY, prayer.category)
            intent.putExtra(EXTRA_IS_MINE, prayer.isMine)
            intent.putExtra(EXTRA_IS_ANONYMOUS, prayer.isAnonymous)
            context.startActivity(intent)
        }

        /**
         * The id is sent as a string because initView reads EXTRA_PRAYER_ID with getStringExtra.
         * The new-request flag makes initView load the detail from the server.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, PrayerDetailActivity::class.java)
            intent.putExtra(EXTRA_PRAYER_ID, id.toString())
            intent.putExtra(EXTRA_IS_NEW_REQUEST, true)
            context.startActivity(intent)
        }
    }
}
